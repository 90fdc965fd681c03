// Stand-in for the game client's entry point: loads the mods as NeoForge does, then runs typed commands as the player.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlFormat;

import net.minecraft.client.KeyMapping;
import net.minecraft.commands.Commands;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.alchemy.PotionBrewing;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.brewing.RegisterBrewingRecipesEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * Unlike Minecraft's client entry point, which opens a game window, this builds the mods
 * in-process on one thread and runs standard-input lines as commands for a single simulated
 * player, one tick per loop turn.
 */
public final class Main {
    private static final String END_OF_INPUT = new String("end of input");
    private static Main instance;

    public final Map<String, ModContainer> mods = new LinkedHashMap<>();
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    public final Commands commands = new Commands();
    public final Level level = new Level(false);
    public final ServerPlayer player = new ServerPlayer(level, message -> System.out.println(message.getString()));
    public final PotionBrewing brewing;

    private Main(Path gameDir) throws Exception {
        FMLEnvironment.dist = Dist.CLIENT;
        Map<String, Class<?>> modClasses = discoverMods();
        ModList.get().getModIds().addAll(modClasses.keySet());
        for (Map.Entry<String, Class<?>> mod : modClasses.entrySet()) {
            ModContainer container = new ModContainer(mod.getKey(), BusBuilder.builder().build(), gameDir.resolve("config"));
            mods.put(mod.getKey(), container);
            if (mod.getValue() != null) {
                construct(mod.getValue(), container);
            }
        }
        for (Registry<?> registry : List.of(BuiltInRegistries.ATTRIBUTE, BuiltInRegistries.DATA_COMPONENT_TYPE,
                BuiltInRegistries.ENCHANTMENT, NeoForgeRegistries.FLUID_TYPES, BuiltInRegistries.FLUID,
                BuiltInRegistries.ARMOR_MATERIAL, BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM,
                BuiltInRegistries.CREATIVE_MODE_TAB)) {
            postModBusEvent(new RegisterEvent(registry));
        }
        if (FMLEnvironment.dist == Dist.CLIENT) {
            postModBusEvent(new RegisterKeyMappingsEvent(keyMappings));
            postModBusEvent(new RegisterClientExtensionsEvent());
        }
        for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) {
            tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false, level.registryAccess()));
        }
        // Commands are registered once at startup here, while the game fires this event again
        // whenever its server starts or reloads.
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher()));
        PotionBrewing.Builder brewingBuilder = new PotionBrewing.Builder();
        NeoForge.EVENT_BUS.post(new RegisterBrewingRecipesEvent(brewingBuilder));
        brewing = brewingBuilder.build();
        // Only this one player ever joins, and no logout event is posted when input ends.
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    public static synchronized Main boot(Path gameDir) {
        if (instance == null) {
            try {
                instance = new Main(gameDir);
            } catch (Exception exception) {
                throw new IllegalStateException("The game could not start", exception);
            }
        }
        return instance;
    }

    public static void main(String[] args) throws Exception {
        Main game = boot(Path.of(args.length > 1 && args[0].equals("--gameDir") ? args[1] : "run"));
        BlockingQueue<String> input = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader lines = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                lines.lines().forEach(input::add);
            } catch (IOException exception) {
                exception.printStackTrace();
            }
            input.add(END_OF_INPUT);
        }, "Input");
        reader.setDaemon(true);
        reader.start();
        System.out.println("Joined as a player; type commands, e.g. /tenmetalworks config status");
        // Each turn runs one tick and then sleeps 50 ms, so ticks run a little under the game's 20
        // per second and are not caught up after a slow turn, as the game does.
        while (true) {
            game.tick();
            for (String line = input.poll(); line != null; line = input.poll()) {
                if (line == END_OF_INPUT) {
                    return;
                }
                if (!line.isBlank()) {
                    System.out.println("> " + line);
                    game.runCommand(line);
                }
            }
            Thread.sleep(50L);
        }
    }

    public void tick() {
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(player));
        player.tick();
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
    }

    public void runCommand(String command) {
        commands.performPrefixedCommand(player.createCommandSourceStack(), command);
    }

    private void postModBusEvent(Event event) {
        mods.values().forEach(container -> container.getEventBus().post(event));
    }

    private void construct(Class<?> modClass, ModContainer container) throws Exception {
        Constructor<?> constructor = modClass.getConstructors()[0];
        Object[] arguments = new Object[constructor.getParameterCount()];
        for (int i = 0; i < arguments.length; i++) {
            Class<?> type = constructor.getParameterTypes()[i];
            arguments[i] = type == IEventBus.class ? container.getEventBus() : type == ModContainer.class ? container : FMLEnvironment.dist;
        }
        try {
            constructor.newInstance(arguments);
        } catch (InvocationTargetException exception) {
            throw exception.getCause() instanceof Exception cause ? cause : exception;
        }
    }

    private static Map<String, Class<?>> discoverMods() throws IOException, URISyntaxException, ClassNotFoundException {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        Map<String, Class<?>> modClasses = new LinkedHashMap<>();
        for (URL metadata : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
            Map<String, Class<?>> annotated = new LinkedHashMap<>();
            for (String className : listClasses(metadata)) {
                Class<?> candidate = Class.forName(className, false, loader);
                Mod mod = candidate.getAnnotation(Mod.class);
                if (mod != null) {
                    annotated.put(mod.value(), candidate);
                }
            }
            try (InputStream stream = metadata.openStream()) {
                List<Config> declared = TomlFormat.instance().createParser().parse(stream).get("mods");
                for (Config mod : declared) {
                    String modId = mod.get("modId");
                    modClasses.put(modId, annotated.get(modId));
                }
            }
        }
        return modClasses;
    }

    private static List<String> listClasses(URL metadata) throws IOException, URISyntaxException {
        List<String> files;
        if (metadata.openConnection() instanceof JarURLConnection jar) {
            files = jar.getJarFile().stream().map(entry -> entry.getName()).toList();
        } else {
            Path root = Path.of(metadata.toURI()).getParent().getParent();
            try (Stream<Path> walk = Files.walk(root)) {
                files = walk.map(path -> root.relativize(path).toString().replace('\\', '/')).toList();
            }
        }
        return files.stream()
                .filter(name -> name.endsWith(".class") && !name.endsWith("module-info.class") && !name.endsWith("package-info.class"))
                .map(name -> name.substring(0, name.length() - ".class".length()).replace('/', '.'))
                .toList();
    }
}
