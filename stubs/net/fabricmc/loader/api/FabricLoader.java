// Stand-in for Fabric Loader: the config folder of the game dir.
package net.fabricmc.loader.api;

import java.nio.file.Path;

import launch.Launch;

public class FabricLoader {
	public static FabricLoader getInstance() {
		// A fresh instance comes back on each call, while Fabric Loader keeps one.
		return new FabricLoader();
	}

	public Path getConfigDir() {
		return Launch.gameDir().resolve("config");
	}
}
