// Stand-in for FML's paths: the config folder of the game dir.
package net.neoforged.fml.loading;

import java.nio.file.Path;

import launch.Launch;

public enum FMLPaths {
	CONFIGDIR;

	public Path get() {
		return Launch.gameDir().resolve("config");
	}
}
