// Stand-in: host mod advancements.
package com.simibubi.create.foundation.advancement;

public enum AllAdvancements { DRAIN }
