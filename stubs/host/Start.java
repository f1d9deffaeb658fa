// Stand-in for the host: loads the mod as Fabric Loader does and runs a server from commands
package host;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.seltalix.detection_core.DetectionEvents;
import net.fabricmc.api.ModInitializer;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public class Start {
    private static final Map<String, class_1297> entities = new HashMap<>();
    private static final Map<UUID, String> names = new HashMap<>();

    /**
     * Runs only the main entrypoints, while Fabric Loader on a dedicated server also runs the
     * server ones.
     */
    public static void load() throws Exception {
        InputStreamReader json = new InputStreamReader(Start.class.getResourceAsStream("/fabric.mod.json"));
        // Each entry must be a plain class name here, whereas Fabric Loader also accepts object
        // entries with an adapter and Class::member references.
        for (JsonElement main : JsonParser.parseReader(json).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(main.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
        }
    }

    public static void main(String[] args) throws Exception {
        load();
        DetectionEvents.PLAYER_NEARBY.register((player, id, type, pos, seconds) -> System.out.printf("nearby %s %s %s %s %s %s %s%n",
            names.get(player.method_5667()), names.get(id), type, pos.x(), pos.y(), pos.z(), seconds));
        DetectionEvents.PLAYER_LEFT.register((player, id, type) ->
            System.out.println("left " + names.get(player.method_5667()) + " " + names.get(id) + " " + type));
        MinecraftServer server = new MinecraftServer();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] a = line.trim().split("\\s+");
            try {
                switch (a[0]) {
                    case "join" -> add(a[1], new class_3222(server.world(a[2]), pos(a, 3)));
                    case "summon" -> add(a[1], new class_1308(new class_1299(a[2]), server.world(a[3]), pos(a, 4)));
                    case "tp" -> entities.get(a[1]).teleport(pos(a, 2));
                    case "kill" -> ((class_1309) entities.get(a[1])).die(new class_1282());
                    case "tick" -> {
                        for (int n = Integer.parseInt(a[1]); n > 0; n--) server.tick();
                    }
                    default -> throw new IllegalArgumentException("unknown command");
                }
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
        }
    }

    private static void add(String name, class_1297 entity) {
        entities.put(name, entity);
        names.put(entity.method_5667(), name);
    }

    private static class_243 pos(String[] a, int i) {
        return new class_243(Double.parseDouble(a[i]), Double.parseDouble(a[i + 1]), Double.parseDouble(a[i + 2]));
    }
}
