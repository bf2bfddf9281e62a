package dravaria;

/** Style costs for a pending design, without charging paint already applied. */
public record StyleCost(int dyeOrdinal, boolean glowInk) {
	/**
	 * A draft tint of 0, or one equal to the applied tint, needs no dye and gives dyeOrdinal -1.
	 */
	public static StyleCost between(int appliedTint, boolean appliedGlow, int draftTint, boolean draftGlow) {
		return new StyleCost(draftTint != 0 && draftTint != appliedTint ? draftTint : -1,
				draftGlow && !appliedGlow);
	}

	public boolean canAfford(int dyes, int inkSacs, boolean creative) {
		return creative || ((dyeOrdinal < 0 || dyes > 0) && (!glowInk || inkSacs > 0));
	}
}
