// Stand-in for the loaders' start (Fabric Loader, FML): applies the mod's mixins with the real sponge-mixin, calls
// its entry points and joins the world (Game). No net.minecraft class may load before the mixins are in place.
package launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.bytebuddy.agent.ByteBuddyAgent;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

import org.objectweb.asm.ClassReader;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class Launch {
	private static final ClassLoader LOADER = Launch.class.getClassLoader();

	public static Path gameDir() {
		return Path.of(System.getProperty("trashslot.gameDir", "run"));
	}

	public static void main(String[] args) throws Exception {
		boot(args.length > 0 ? args[0] : "fabric");
		Game.show();
	}

	public static void boot(String loader) throws Exception {
		if (loader.equals("fabric")) {
			JsonObject mod = JsonParser.parseString(resource("fabric.mod.json")).getAsJsonObject();
			List<String> configs = new ArrayList<>();
			mod.getAsJsonArray("mixins").forEach(config -> configs.add(config.getAsString()));
			applyMixins(configs);
			for (String side : List.of("main", "client")) {
				for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(side)) {
					// Only a class name with a no-argument constructor works here; Fabric Loader's
					// default adapter also takes Class::member references.
					Object entrypoint = Class.forName(name.getAsString()).getConstructor().newInstance();
					if (entrypoint instanceof ModInitializer main) main.onInitialize();
					else ((ClientModInitializer) entrypoint).onInitializeClient();
				}
			}
		} else if (loader.equals("neoforge")) {
			String toml = resource("META-INF/neoforge.mods.toml");
			applyMixins(values(toml, "config"));
			IEventBus bus = BusBuilder.builder().build();
			modClass(values(toml, "modId").get(0)).getConstructor(IEventBus.class, ModContainer.class).newInstance(bus, new ModContainer());
			// Only this event is posted here, right after construction; FML also posts the mod's
			// lifecycle events.
			bus.post(new RegisterPayloadHandlersEvent());
		} else {
			throw new IllegalArgumentException("Loader " + loader + " is neither fabric nor neoforge");
		}
		Game.join();
	}

	private static String resource(String name) throws Exception {
		try (InputStream in = LOADER.getResourceAsStream(name)) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** The quoted values of a key in a TOML file. */
	private static List<String> values(String toml, String key) {
		List<String> values = new ArrayList<>();
		Matcher matcher = Pattern.compile("(?m)^\\s*" + key + "\\s*=\\s*\"([^\"]*)\"").matcher(toml);
		while (matcher.find()) values.add(matcher.group(1));
		return values;
	}

	/** As FML does, finds the class marked @Mod(modId) among the classes beside neoforge.mods.toml. */
	private static Class<?> modClass(String modId) throws Exception {
		Path root = Path.of(LOADER.getResource("META-INF/neoforge.mods.toml").toURI()).getParent().getParent();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : (Iterable<Path>) files.filter(path -> path.toString().endsWith(".class"))::iterator) {
				if (!new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1).contains("Lnet/neoforged/fml/common/Mod;")) continue;
				Class<?> type = Class.forName(root.relativize(file).toString().replace(".class", "").replace('/', '.'), false, LOADER);
				if (type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(modId)) return type;
			}
		}
		throw new ClassNotFoundException("@Mod(\"" + modId + "\")");
	}

	private static void applyMixins(List<String> configs) throws Exception {
		MixinBootstrap.init();
		configs.forEach(Mixins::addConfiguration);
		MixinEnvironment environment = MixinEnvironment.getDefaultEnvironment();
		// Always the client side here, where a loader sets it from the distribution it runs.
		environment.setSide(MixinEnvironment.Side.CLIENT);
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		IMixinTransformer transformer = MixinService.transformerFactory.createTransformer();

		Instrumentation instrumentation = ByteBuddyAgent.install();
		for (Class<?> loaded : instrumentation.getAllLoadedClasses()) {
			if (loaded.getName().startsWith("net.minecraft.")) throw new IllegalStateException(loaded + " loaded before the mixins");
		}
		// Mixin makes an anonymous class in a mixin a new class of the target's, which no class file holds.
		instrumentation.redefineModule(Object.class.getModule(), Set.of(), Map.of(), Map.of("java.lang", Set.of(Launch.class.getModule())), Set.of(), Map.of());
		Method defineClass = ClassLoader.class.getDeclaredMethod("defineClass", String.class, byte[].class, int.class, int.class);
		defineClass.setAccessible(true);
		instrumentation.addTransformer(new ClassFileTransformer() {
			@Override
			public byte[] transform(ClassLoader loader, String name, Class<?> type, ProtectionDomain domain, byte[] bytes) {
				// Only net.minecraft classes go through Mixin here, where a loader passes every
				// class it loads through it.
				if (name == null || !name.startsWith("net/minecraft/")) return null;
				try {
					byte[] transformed = transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
					ClassReader reader = new ClassReader(transformed);
					char[] buffer = new char[reader.getMaxStringLength()];
					for (int item = 1; item < reader.getItemCount(); item++) {
						int offset = reader.getItem(item);
						String used = offset > 0 && transformed[offset - 1] == 7 ? reader.readUTF8(offset, buffer) : "";
						byte[] generated = used.startsWith(name + "$") ? transformer.generateClass(environment, used.replace('/', '.')) : null;
						if (generated != null) defineClass.invoke(loader, null, generated, 0, generated.length);
					}
					return transformed;
				} catch (Throwable error) {
					// Else the JVM drops the error and loads the class without its mixins.
					error.printStackTrace();
					throw new IllegalStateException(error);
				}
			}
		});
	}
}
