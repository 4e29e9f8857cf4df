package com.google.android.gms.b;

// One step that a caller runs over a pair of byte arrays.
interface h {
    void ᵢˉ(byte[] src, byte[] dst);
}
