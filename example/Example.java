package com.google.android.gms.b;

// Sets a few fields of a shared state, runs the mixing step over it twice and prints some fields.
class Example {
    public static void main(String[] args) {
        f state = new f();
        state.ʼˏ = 0x12345678;
        state.ˊʾ = 0x0F0F0F0F;
        state.o = 0x33CC33CC;
        state.ʿˋ = 0x5A5A5A5A;
        state.ᴵᵔ = 0x00FF00FF;
        h step = new k(state);
        for (int pass = 1; pass <= 2; pass++) {
            step.ᵢˉ(null, null);
            System.out.printf("pass %d: ʿⁱ=%08x ᵔʾ=%08x ˏˏ=%08x ᴵʾ=%08x%n", pass, state.ʿⁱ, state.ᵔʾ, state.ˏˏ, state.ᴵʾ);
        }
    }
}
