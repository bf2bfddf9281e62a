// Stand-in for Minecraft 1.20.1 Direction.
package net.minecraft;

public enum class_2350 implements class_3542 {
    field_11033(0, -1, 0), field_11036(0, 1, 0), field_11043(0, 0, -1), field_11035(0, 0, 1), field_11039(-1, 0, 0), field_11034(1, 0, 0);

    private final int x, y, z;

    class_2350(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }

    public int method_10148() { return x; }
    public int method_10164() { return y; }
    public int method_10165() { return z; }
    /**
     * Builds a new vector on each call, where Minecraft returns one stored vector per direction,
     * so compare results with equals, not ==.
     */
    public class_2382 method_10163() { return new class_2382(x, y, z); }
    public class_2351 method_10166() { return x != 0 ? class_2351.field_11048 : y != 0 ? class_2351.field_11052 : class_2351.field_11051; }
    public class_2350 method_10153() { return values()[ordinal() ^ 1]; }
    public String method_10151() { return new String[] {"down", "up", "north", "south", "west", "east"}[ordinal()]; }
    @Override public String method_15434() { return method_10151(); }

    public class_2350 method_10170() {
        return switch (this) {
            case field_11043 -> field_11034; case field_11034 -> field_11035; case field_11035 -> field_11039; case field_11039 -> field_11043;
            default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        };
    }

    public static class_2350 method_10150(double yaw) {
        return new class_2350[] {field_11035, field_11039, field_11043, field_11034}[(int) Math.floor(yaw / 90.0 + 0.5) & 3];
    }

    public static class_2350 method_10147(float x, float y, float z) {
        class_2350 best = field_11043;
        float max = Float.MIN_VALUE;
        for (class_2350 direction : values()) {
            float dot = x * direction.x + y * direction.y + z * direction.z;
            if (dot > max) { max = dot; best = direction; }
        }
        return best;
    }

    public enum class_2351 { field_11048, field_11052, field_11051 }
}
