/*
 * Small integer helpers over a fixed table of 1 to 7. For example, copyPrefix(3) gives {1, 2, 3},
 * and any length above 7 throws from arraycopy. decrement and equalsValue throw
 * NullPointerException when their first argument is zero.
 */
package app.event;

public final class IntUtils {

    public static final int[] values = {1, 2, 3, 4, 5, 6, 7};

    public static int[] copyPrefix(int length) {
        int[] copy = new int[length];
        System.arraycopy(values, 0, copy, 0, length);

        return copy;
    }

    public static int decrement(int n) {
        if (n == 0) {
            throw new NullPointerException();
        }
        return n - 1;
    }

    public static boolean equalsValue(int a, int b) {
        if (a == 0) {
            throw new NullPointerException();
        }
        return a == b;
    }
}
