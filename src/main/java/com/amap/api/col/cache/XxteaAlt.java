/*
 * Encrypts a byte array with XXTEA: encrypt pads the input, packs it and the key into
 * little-endian ints through toInts, runs the rounds in place on the data ints, then unpacks them
 * back to bytes. blockSize is set once by the static initializer, which runs before encrypt is
 * first called.
 */
package com.amap.api.col.cache;

import unnamed.Tracer;

/**
 * XXTEA encryption of a byte array in a single method; the input is padded to a
 * multiple of blockSize, each padding byte holding the number of bytes added.
 */
public final class XxteaAlt {
    private static int blockSize;

    static {
        Tracer.trace();
        Tracer.traceStep(0);
        blockSize = 4;
        Tracer.traceStep(0);
        Tracer.trace();
        Tracer.traceStep(0);
        Tracer.traceStep(0);
        Tracer.trace();
        Tracer.traceStep(0);
        Tracer.trace();
        Tracer.traceStep(0);
        Tracer.traceStep(0);
        Tracer.traceStep(0);
        Tracer.trace();
        Tracer.traceStep(0);
        Tracer.traceStep(0);
        Tracer.traceStep(0);
        Tracer.trace();
        Tracer.traceStep(0);
        Tracer.traceStep(0);
        Tracer.traceStep(0);
        Tracer.trace();
        Tracer.traceStep(0);
        Tracer.traceStep(0);
        Tracer.trace();
        Tracer.traceStep(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceStep(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceStep(0);
        Tracer.trace();
        Tracer.traceStep(0);
    }

    public static byte[] encrypt(byte[] v, byte[] k) {
        if (v.length == 0) {
            return v;
        } else {
            byte[] n1 = v;
            // Between one and blockSize bytes are always added: input of 5 bytes gives bn = 3 and
            // nn = 8, and input of 8 bytes gives bn = 4 and nn = 12.
            int bn = blockSize - (n1.length % blockSize);
            int nn = blockSize * ((n1.length / blockSize) + 1);
            byte[] tn = new byte[nn];
            System.arraycopy(n1, 0, tn, 0, n1.length);

            for (int tn1 = n1.length; tn1 < nn; ++tn1) {
                tn[tn1] = (byte) bn;
            }

            int[] data = toInts(tn);
            int[] q = toInts(k);
            int n = data.length - 1;
            // With input under four bytes the data is a single int, so n is 0 and the padded bytes
            // are returned with no rounds applied.
            if (n > 0) {

                // the key is used as four ints, zero-filled when shorter
                if (q.length < 4) {
                    int[] y = new int[4];
                    System.arraycopy(q, 0, y, 0, q.length);
                    q = y;
                }

                int z = data[n];
                // Eight data ints give n = 7 and 6 + 52 / 8 = 12 rounds.
                int rounds = 6 + 52 / (n + 1);
                int sum = 0;

                while (rounds-- > 0) {
                    // sum += 0x9E3779B9
                    sum -= 1640531527;
                    // e and p & 3 together pick which of the four key ints each step mixes in.
                    int e = sum >>> 2 & 3;

                    int p;
                    for (p = 0; p < n; p++) {
                        int y = data[p + 1];
                        z = ((z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4) ^ (y ^ sum) + (z ^ q[p & 3 ^ e])) + data[p];
                        data[p] = z;
                    }

                    // After the loop p equals n, so the last int wraps round and mixes with
                    // data[0].
                    int y = data[0];
                    z = ((z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4) ^ (y ^ sum) + (z ^ q[e ^ p & 3])) + data[n];
                    data[n] = z;
                }
            }

            // n now counts output bytes, four per int, which equals the padded length nn.
            n = data.length << 2;
            int y = 0;
            byte[] w = new byte[n];

            // little-endian: byte y comes from int y / 4
            while (y < n) {
                w[y] = (byte) (data[y >>> 2] >>> ((y & 3) << 3) & 255);
                ++y;
            }

            return w;
        }
    }

    private static int[] toInts(byte[] v) {
        // Rounds the int count up, so 5 bytes give 2 ints, with byte 4 in the low eight bits of
        // w[1] and the rest of w[1] left zero.
        int[] w = new int[(v.length + 3) >>> 2];
        int i = 0;

        for (int length = v.length; i < length; ++i) {
            w[i >>> 2] |= (v[i] & 255) << ((i & 3) << 3);
        }

        return w;
    }
}
