package com.bramevo.fastdrains;

import static net.neoforged.fml.StandInLoader.play;
import static org.junit.Assert.assertEquals;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.StandInLoader;
import org.junit.Test;

public class FastDrainsModTest
{
    /**
     * 16 honey bottles at 250 mB each make the 4000 mB shown and leave 16 glass bottles behind.
     */
    private static final String HONEY = "honey_bottle:16 taken, 17 ticks: [4000 mB honey/64000], holds 16 glass_bottle [DRAIN]\n";

    @Test
    public void loadingRegistersServerConfig() throws Exception
    {
        assertEquals(true, StandInLoader.boot().configs.get(ModConfig.Type.SERVER).get("general.drainStackInSingleTime").get());
    }

    @Test
    public void insertsWholeStackIntoEmptyDrainOnly() throws Exception
    {
        assertEquals("honey_bottle:16:simulated taken, 0 ticks: [0 mB empty/64000], holds nothing []\n" + HONEY
                + "snowball:1 refused, 0 ticks: [4000 mB honey/64000], holds 16 glass_bottle [DRAIN]\n",
                play(false, "true", "honey_bottle:16:simulated", "honey_bottle:16", "snowball:1"));
    }

    @Test
    public void drainsWholeStackInConfiguredTime() throws Exception
    {
        assertEquals(HONEY.replace("17", "317"), play(false, "false", "honey_bottle:16"));
        assertEquals("snowball:8 taken, 17 ticks: [800 mB water/64000], holds nothing [DRAIN]\n", play(false, "true", "snowball:8"));
    }

    @Test
    public void drainsNothingWithoutRoomOrOnClient() throws Exception
    {
        String waited = " taken, 2000 ticks: [0 mB empty/64000], holds ";
        // 257 bottles would need 64250 mB, over the 64000 capacity, so nothing drains and play
        // stops at its 2000-tick cap.
        assertEquals("honey_bottle:257" + waited + "257 honey_bottle []\n", play(false, "true", "honey_bottle:257"));
        assertEquals("honey_bottle:16" + waited + "16 honey_bottle []\n", play(true, "true", "honey_bottle:16"));
    }
}
