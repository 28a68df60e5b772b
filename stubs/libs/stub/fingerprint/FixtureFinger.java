// Stand-in support shared by the fingerprint-reader stand-ins (com.rentevan.mfs100,
// com.rentevan.morfinauth, org.tatvik.fp): no reader is attached here, so a "capture" is made from
// a fixture finger. The finger on the sensor is chosen by the system property prinenor.finger
// (any name, default "1"; "none" = no finger, the capture times out); its minutiae are derived
// deterministically from the name, so the same name gives the same finger and another name a
// different one. prinenor.reader = "none" unplugs the reader; prinenor.reader.serial overrides
// the serial number it reports. Templates are ISO/IEC 19794-2 finger minutiae records; score()
// really compares two of them.
package stub.fingerprint;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Random;

public final class FixtureFinger {

    public static final int WIDTH = 256;
    public static final int HEIGHT = 360;
    public static final int RESOLUTION = 197;
    static final int MINUTIAE = 36;
    /** Pairing tolerances: distance in pixels, angle in ISO units (256 = 360 degrees). */
    static final int DIST = 10;
    static final int ANGLE = 12;

    private static int captures;

    private FixtureFinger() {
    }

    /** Whether a reader is plugged in (prinenor.reader != "none"). */
    public static boolean readerAttached() {
        return !"none".equalsIgnoreCase(System.getProperty("prinenor.reader", "").trim());
    }

    /** The serial number the reader reports. */
    public static String serial(String fallback) {
        String s = System.getProperty("prinenor.reader.serial", "").trim();
        return s.isEmpty() ? fallback : s;
    }

    /** The finger on the sensor, or null when none is placed. */
    public static String finger() {
        String f = System.getProperty("prinenor.finger", "1").trim();
        return f.isEmpty() || "none".equalsIgnoreCase(f) ? null : f;
    }

    /** Image quality (0-100) of the finger's captures. */
    public static int quality(String finger) {
        return 60 + Math.floorMod(finger.hashCode(), 35);
    }

    /** NFIQ (1 best .. 5 worst) of the finger's captures. */
    public static int nfiq(String finger) {
        return 1 + Math.floorMod(finger.hashCode() >> 3, 3);
    }

    /** The finger's minutiae {x, y, angle, type}, the same for every call with the same name. */
    static int[][] minutiae(String finger) {
        Random r = new Random(finger.hashCode() * 7919L + finger.length());
        int[][] m = new int[MINUTIAE][];
        for (int i = 0; i < MINUTIAE; i++) {
            m[i] = new int[]{16 + r.nextInt(WIDTH - 32), 16 + r.nextInt(HEIGHT - 32), r.nextInt(256), 1 + r.nextInt(2)};
        }
        return m;
    }

    /**
     * One capture of the finger as an ISO template. Each capture shifts every minutia by up to two
     * pixels (as a finger never lands twice in the same place), within the matcher's tolerance.
     */
    public static synchronized byte[] capture(String finger) {
        int[][] m = minutiae(finger);
        Random jitter = new Random(++captures);
        for (int[] p : m) {
            p[0] += jitter.nextInt(5) - 2;
            p[1] += jitter.nextInt(5) - 2;
            p[2] = (p[2] + jitter.nextInt(3) - 1) & 0xff;
        }
        return template(m, quality(finger));
    }

    /** ISO/IEC 19794-2 record: 24-byte header, one finger view (4 bytes + 6 per minutia), no extended data. */
    static byte[] template(int[][] m, int quality) {
        int length = 24 + 4 + 6 * m.length + 2;
        ByteBuffer b = ByteBuffer.allocate(length);
        b.put(new byte[]{'F', 'M', 'R', 0, ' ', '2', '0', 0});
        b.putInt(length);
        b.putShort((short) 0);
        b.putShort((short) WIDTH).putShort((short) HEIGHT);
        b.putShort((short) RESOLUTION).putShort((short) RESOLUTION);
        b.put((byte) 1).put((byte) 0);
        b.put((byte) 1).put((byte) 0).put((byte) quality).put((byte) m.length);
        for (int[] p : m) {
            b.putShort((short) ((p[3] << 14) | (p[0] & 0x3fff)));
            b.putShort((short) (p[1] & 0x3fff));
            b.put((byte) p[2]).put((byte) quality);
        }
        b.putShort((short) 0);
        return b.array();
    }

    /** The minutiae of an ISO template, or null when the bytes are not one. */
    static int[][] parse(byte[] t) {
        if (t == null || t.length < 28 || t[0] != 'F' || t[1] != 'M' || t[2] != 'R' || t[3] != 0) return null;
        ByteBuffer b = ByteBuffer.wrap(t);
        int n = t[27] & 0xff;
        if (b.getInt(8) > t.length || 28 + 6 * n > t.length) return null;
        int[][] m = new int[n][];
        for (int i = 0; i < n; i++) {
            int o = 28 + 6 * i;
            int xt = b.getShort(o) & 0xffff;
            m[i] = new int[]{xt & 0x3fff, b.getShort(o + 2) & 0x3fff, t[o + 4] & 0xff, xt >> 14};
        }
        return m;
    }

    /**
     * Match score 0..100: the share of minutiae that pair up (same type, within DIST pixels and
     * ANGLE units, each used once) out of the larger set. -1 when either is not an ISO template.
     */
    public static int score(byte[] probe, byte[] gallery) {
        int[][] a = parse(probe);
        int[][] g = parse(gallery);
        if (a == null || g == null) return -1;
        if (a.length == 0 || g.length == 0) return 0;
        boolean[] used = new boolean[g.length];
        int paired = 0;
        for (int[] p : a) {
            for (int j = 0; j < g.length; j++) {
                int[] q = g[j];
                int da = Math.abs(p[2] - q[2]);
                da = Math.min(da, 256 - da);
                if (!used[j] && p[3] == q[3] && da <= ANGLE && Math.hypot(p[0] - q[0], p[1] - q[1]) <= DIST) {
                    used[j] = true;
                    paired++;
                    break;
                }
            }
        }
        return paired * 100 / Math.max(a.length, g.length);
    }

    /** A picture of the template: a grey 8-bit BMP with a dark dot at each minutia. */
    public static byte[] bmp(byte[] template) {
        int[][] m = parse(template);
        int w = WIDTH, h = HEIGHT;
        byte[] px = new byte[w * h];
        java.util.Arrays.fill(px, (byte) 200);
        if (m != null) {
            for (int[] p : m) {
                for (int dy = -2; dy <= 2; dy++) {
                    for (int dx = -2; dx <= 2; dx++) {
                        int x = p[0] + dx, y = p[1] + dy;
                        if (x >= 0 && y >= 0 && x < w && y < h) px[(h - 1 - y) * w + x] = 30;
                    }
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int offset = 14 + 40 + 256 * 4;
        ByteBuffer head = ByteBuffer.allocate(offset).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        head.put((byte) 'B').put((byte) 'M').putInt(offset + px.length).putInt(0).putInt(offset);
        head.putInt(40).putInt(w).putInt(h).putShort((short) 1).putShort((short) 8).putInt(0).putInt(px.length)
                .putInt(7756).putInt(7756).putInt(256).putInt(0);
        for (int i = 0; i < 256; i++) head.put((byte) i).put((byte) i).put((byte) i).put((byte) 0);
        out.write(head.array(), 0, offset);
        out.write(px, 0, px.length);
        return out.toByteArray();
    }
}
