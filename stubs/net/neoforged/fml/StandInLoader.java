// Stand-in mod loader: a Mixin service applying the mod's mixins; play() is the example.
package net.neoforged.fml;

import com.bramevo.fastdrains.FastDrainsMod;
import com.simibubi.create.content.fluids.drain.ItemDrainBlockEntity;
import com.simibubi.create.content.fluids.transfer.GenericItemEmptying;
import com.simibubi.create.content.kinetics.belt.transport.TransportedItemStack;
import java.io.*;
import java.lang.instrument.ClassFileTransformer;
import java.security.ProtectionDomain;
import java.util.*;
import net.bytebuddy.agent.ByteBuddyAgent;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.config.ModConfig;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class StandInLoader extends MixinServiceAbstract implements IGlobalPropertyService, IClassBytecodeProvider, ClassFileTransformer
{
    private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
    private static IMixinTransformer transformer;
    private static ModContainer container;

    /** Once, before the drain class loads. */
    public static ModContainer boot() throws Exception
    {
        if (container == null)
        {
            MixinBootstrap.init();
            Properties toml = new Properties();
            // Reads mods.toml as a Java properties file and keeps a single config key with its
            // quotes stripped, where NeoForge parses it as TOML and applies every listed mixin
            // config.
            toml.load(StandInLoader.class.getResourceAsStream("/META-INF/neoforge.mods.toml"));
            Mixins.addConfiguration(toml.getProperty("config").replace("\"", ""));
            transformer = ((StandInLoader) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
            ByteBuddyAgent.install().addTransformer(new StandInLoader());
            container = new ModContainer();
            // Builds the mod by hand with a fresh event bus and this container, where NeoForge
            // finds the Mod-annotated class and constructs it while loading.
            new FastDrainsMod(BusBuilder.builder().build(), container);
        }
        return container;
    }

    public static void main(String[] args) throws Exception { System.out.print(play(false, args)); }

    /** Args: the config value, then item:count[:simulated] stacks for one drain. */
    public static String play(boolean clientSide, String... args) throws Exception
    {
        boot().configs.get(ModConfig.Type.SERVER).get("general.drainStackInSingleTime").set(Boolean.parseBoolean(args[0]));
        ItemDrainBlockEntity drain = new ItemDrainBlockEntity();
        drain.level = new Level(clientSide);
        String report = "";
        for (int i = 1; i < args.length; i++)
        {
            String[] item = args[i].split(":");
            ItemStack left = drain.tryInsertingFromSide(new TransportedItemStack(new ItemStack(item[0], Integer.parseInt(item[1]))),
                    Direction.UP, item.length > 2);
            int ticks = 0;
            for (; ticks < 2000 && GenericItemEmptying.canItemBeEmptied(drain.level, drain.getHeldItemStack()); ticks++)
            {
                drain.tick();
            }
            report += args[i] + (left.isEmpty() ? " taken, " : " refused, ") + ticks + " ticks: " + drain.behaviours + ", holds "
                    + drain.getHeldItemStack() + " " + drain.awarded + "\n";
        }
        return report;
    }

    public byte[] transform(ClassLoader loader, String name, Class<?> type, ProtectionDomain domain, byte[] bytes)
    {
        name = name.replace('/', '.');
        return loader == null ? null : transformer.transformClassBytes(name, name, bytes);
    }

    public MixinEnvironment.Phase getInitialPhase() { return MixinEnvironment.Phase.DEFAULT; }
    public String getName() { return "stand-in"; }
    public boolean isValid() { return true; }
    public IClassProvider getClassProvider() { return null; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return List.of(); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    public InputStream getResourceAsStream(String name) { return getClass().getResourceAsStream("/" + name); }
    public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }
    public ClassNode getClassNode(String name, boolean transform) throws IOException { return getClassNode(name); }

    public ClassNode getClassNode(String name, boolean transform, int flags) throws IOException
    {
        ClassNode node = new ClassNode();
        new ClassReader(getResourceAsStream(name.replace('.', '/') + ".class")).accept(node, flags);
        return node;
    }

    // Mixin resolves a key once.
    public IPropertyKey resolveKey(String name) { return new IPropertyKey() { }; }
    public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
    public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
    public String getPropertyString(IPropertyKey key, String defaultValue) { return getProperty(key, defaultValue); }
    public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) PROPERTIES.getOrDefault(key, defaultValue); }
}
