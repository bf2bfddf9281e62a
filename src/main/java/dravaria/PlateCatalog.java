/*
 * Fixed symbol list whose positions are the symbol indices stored in PlateAppearance, plus helpers
 * for old block path names and symbol groups.
 */
package dravaria;

import java.util.List;

public final class PlateCatalog {
    private PlateCatalog() {}

    /**
     * A position here is the index that PlateAppearance.write sends, so reordering changes which
     * symbol an index means, while saved data keeps names.
     */
    public static final List<String> SYMBOLS = List.of(
        "empty", "a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "o", "p", "q",
        "r", "s", "t", "u", "v", "w", "x", "y", "z", "0", "1", "2", "3", "4", "5", "6", "7", "8", "9",
        "plus", "minus", "arrowup", "arrowdown", "arrowleft", "arrowright", "apple", "bomb", "bonus",
        "cat", "chest", "correct", "creeper", "danger", "dog", "egg", "electricity", "facecat",
        "facehappy", "facemad", "faceneutral", "facesad", "figure", "fire", "fish", "heart", "home",
        "incorrect", "ladder", "landscape", "light", "message", "money", "moon", "note", "pickaxe",
        "player", "recycle", "sandclock", "shield", "spikes", "spiral", "star", "stop", "sun",
        "sword", "text", "trash", "water"
    );

    public static String path(int symbol, int material) {
        // Material 0 is plate_, 1 is spruce_plate_, and any other value is clear_plate_; path(1,
        // 1) is spruce_plate_a.
        return (material == 0 ? "plate_" : material == 1 ? "spruce_plate_" : "clear_plate_")
            + SYMBOLS.get(symbol);
    }

    /** Groups symbols: 1 letters, 2 digits, 3 arrows, 4 faces, 5 everything else. */
    public static int category(int symbol) {
        // Example: arrowup gives 3, while text and empty give 5.
        var name = SYMBOLS.get(symbol);
        if (name.length() == 1 && Character.isLetter(name.charAt(0))) return 1;
        if (name.length() == 1 && Character.isDigit(name.charAt(0))) return 2;
        if (name.startsWith("arrow")) return 3;
        if (name.startsWith("face")) return 4;
        return 5;
    }
}
