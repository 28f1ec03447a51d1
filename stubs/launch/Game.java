// Stand-in for the game's part of the start: a server and a client player, the server's saved in playerdata.json.
package launch;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public final class Game {
	public static Player server;
	public static Player client;

	private static Path playerData() {
		return Launch.gameDir().resolve("playerdata.json");
	}

	public static void join() throws IOException {
		server = new Player(new Level(false));
		if (Files.exists(playerData())) {
			server.readAdditionalSaveData(new ValueInput(JsonParser.parseString(Files.readString(playerData())).getAsJsonObject()));
		}
		client = new Player(new Level(true));
		Minecraft minecraft = Minecraft.getInstance();
		minecraft.player = client;
		minecraft.connection = new ClientPacketListener(server, client);
	}

	public static void save() throws IOException {
		JsonObject data = new JsonObject();
		server.addAdditionalSaveData(new ValueOutput(data));
		Files.createDirectories(Launch.gameDir());
		// Only the server player is saved, as JSON in one file; the game keeps each player's data
		// as NBT in its own file under playerdata.
		Files.writeString(playerData(), data.toString());
	}

	public static void give(int slot, ItemStack stack) {
		server.getInventory().setItem(slot, stack);
		client.getInventory().setItem(slot, stack.copy());
	}

	static void show() throws IOException {
		Minecraft minecraft = Minecraft.getInstance();
		minecraft.setScreen(new InventoryScreen(client));
		GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
		minecraft.screen.extractRenderState(graphics, 0, 0, 0);
		graphics.lines.forEach(System.out::println);
		save();
	}
}
