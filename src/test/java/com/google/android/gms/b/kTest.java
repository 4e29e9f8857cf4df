/*
 * Tests the mixing step k on a shared f state, always through the h interface. Helpers fill every
 * field of f by reflection from a seeded Random and read them back in the same order, so states
 * built from equal seeds are equal and compare as int arrays. The tests pin exact values across
 * two successive calls on one state and check that the step works bit by bit. They also check that
 * the arrays passed in change nothing and that a null state fails only when the step runs.
 */
package com.google.android.gms.b;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.lang.reflect.Field;
import java.util.Random;
import org.junit.Test;

public class kTest {
    // The fields of f, in one fixed order.
    private static final Field[] FIELDS = f.class.getDeclaredFields();

    // A state whose every field holds a value drawn from the seed.
    private static f state(long seed) throws IllegalAccessException {
        f state = new f();
        Random random = new Random(seed);
        // setInt and getInt throw if a field is not an int or cannot be accessed, so these helpers
        // need f to hold only accessible int fields.
        for (Field field : FIELDS) {
            field.setInt(state, random.nextInt());
        }
        return state;
    }

    // The state's fields, in the order of FIELDS.
    private static int[] values(f state) throws IllegalAccessException {
        int[] values = new int[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            values[i] = FIELDS[i].getInt(state);
        }
        return values;
    }

    @Test
    public void eachCallMixesTheSameStateFurther() {
        f state = new f();
        state.ʼˏ = 0x12345678;
        state.ˊʾ = 0x0F0F0F0F;
        state.ﹶﹶ = 0x00FF00FF;
        state.o = 0x33CC33CC;
        state.ʿˋ = 0x5A5A5A5A;
        state.ᴵᵔ = 0x0000FFFF;
        state.ʽˉ = 0x13579BDF;
        h step = new k(state);

        step.ᵢˉ(null, null);
        assertArrayEquals(new int[] {0x7a3ebaa4, 0x00000000, 0x4812a5a5, 0xffffffff, 0x001200a5},
                new int[] {state.ˊʾ, state.ʿⁱ, state.ˏˏ, state.ᴵʾ, state.ﾞˉ});
        // After each call ᵔʾ is the complement of ʿⁱ; here ʿⁱ is 0, so ᵔʾ is 0xffffffff.
        assertEquals(~state.ʿⁱ, state.ᵔʾ);

        // The second call starts from the first call's results, so these numbers hold only if both
        // calls run in this order.
        step.ᵢˉ(null, null);
        assertArrayEquals(new int[] {0xec88ad48, 0x00ff12b7, 0x48768196, 0xb79be800, 0xff448d00},
                new int[] {state.ˊʾ, state.ʿⁱ, state.ˏˏ, state.ᴵʾ, state.ﾞˉ});
        assertEquals(~state.ʿⁱ, state.ᵔʾ);
    }

    @Test
    public void eachBitDependsOnlyOnTheSameBitOfTheFields() throws IllegalAccessException {
        int mask = 0xA5C3F00F;
        f a = state(1);
        f b = state(2);
        f mixed = new f();
        int[] aIn = values(a);
        int[] bIn = values(b);
        for (int i = 0; i < FIELDS.length; i++) {
            // Where mask has a 1 bit, mixed takes a's bit, and elsewhere b's; mask's low hex digit
            // F takes a's low four bits.
            FIELDS[i].setInt(mixed, (aIn[i] & mask) | (bIn[i] & ~mask));
        }

        for (f state : new f[] {a, b, mixed}) {
            h step = new k(state);
            step.ᵢˉ(null, null);
        }

        int[] aOut = values(a);
        int[] bOut = values(b);
        int[] expected = new int[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            // If every output bit depends only on the same input bit, mixing a's and b's outputs
            // with the same mask must give mixed's output.
            expected[i] = (aOut[i] & mask) | (bOut[i] & ~mask);
        }
        assertArrayEquals(expected, values(mixed));
    }

    @Test
    public void arraysAreNeitherReadNorWritten() throws IllegalAccessException {
        f withNull = state(3);
        f withArrays = state(3);
        byte[] src = {1, 2, 3, 4};
        byte[] dst = {5, 6, 7, 8};

        h nullStep = new k(withNull);
        h arraysStep = new k(withArrays);
        nullStep.ᵢˉ(null, null);
        arraysStep.ᵢˉ(src, dst);

        // Equal seeds give equal starting states, so any difference here could only come from the
        // arrays.
        assertArrayEquals(values(withNull), values(withArrays));
        assertArrayEquals(new byte[] {1, 2, 3, 4}, src);
        assertArrayEquals(new byte[] {5, 6, 7, 8}, dst);
    }

    @Test
    public void nullStateFailsOnlyAtTheCall() {
        // The constructor accepts null, so the exception is expected only once the step runs.
        h step = new k(null);
        assertThrows(NullPointerException.class, () -> step.ᵢˉ(null, null));
    }
}
