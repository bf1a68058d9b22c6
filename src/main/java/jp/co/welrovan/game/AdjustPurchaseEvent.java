/*
 * Maps store product ID strings to a token string and a price, split into three fixed catalogues:
 * base items, side-story items and bonus-story items. Each static lookup builds its own catalogue
 * on first call, keeps it in a static list for the life of the class, and then scans that list for
 * an exact product ID match. The lookups never share lists, so an ID is found only by the method
 * whose catalogue contains it, and any other method returns null for it. Callers receive the
 * cached instances, which expose only getters, so repeated lookups of one ID return the same
 * object.
 */
package jp.co.welrovan.game;

import java.util.ArrayList;
import java.util.List;

/**
 * One immutable-by-API record per purchasable product, plus the static catalogues that hold every
 * record; the constructor is package-private, so outside this package records are reached through
 * the lookups rather than created.
 */
public class AdjustPurchaseEvent {

    /**
     * Base product catalogue, null until the first getPurchaseEvent call fills it; no other method
     * writes it.
     */
    private static List<AdjustPurchaseEvent> list;
    /**
     * Side-story catalogue, null until the first getSideStoryPurchaseEvent call fills it.
     */
    private static List<AdjustPurchaseEvent> sideStorylist;
    /**
     * Bonus-story catalogue, null until the first getBonusStoryPurchaseEvent call fills it.
     */
    private static List<AdjustPurchaseEvent> bonusStorylist;

    /**
     * Full product ID string, matched with String.equals during lookups, so case and every
     * character must agree.
     */
    private String productId;
    /**
     * Token string paired with the product; the lookups treat it as opaque and never compare or
     * parse it.
     */
    private String adjustToken;
    /**
     * Price held as a double; for example the base entry ending _005 carries 3000.0.
     */
    private double price;

    /**
     * Returns the base catalogue record whose productId equals the argument, or null when none
     * does. A null argument also yields null, since String.equals(null) is false for every entry.
     * Example: passing the ID ending _003 skips the first two entries, matches the third and
     * returns the record with token i9d81l and price 1080.0.
     */
    static AdjustPurchaseEvent getPurchaseEvent(String productId) {
        AdjustPurchaseEvent event = null;

        // Lazy fill: the null check makes the eight adds run only once, and later calls reuse the
        // same list and the same record instances.
        if (list == null) {
            list = new ArrayList<>();
            // Entries are added in ascending order of the numeric suffix and price, from 120.0 for
            // _001 up to 9800.0 for _008; the scan below follows this order.
            list.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_001",        "1u5g3j", 120.0));
            list.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_002",        "ijl574", 600.0));
            list.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_003",        "i9d81l", 1080.0));
            list.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_004",        "eqcjco", 2000.0));
            list.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_005",        "9ljtdt", 3000.0));
            list.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_006",        "p6a13e", 4800.0));
            list.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_007",        "iy81t7", 6800.0));
            list.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_008",        "93iakl", 9800.0));
        }

        // Linear scan in insertion order; the break keeps the first match, so if two entries ever
        // shared an ID the later one would never be returned.
        for (AdjustPurchaseEvent buf : list) {
            if (buf.getProductId().equals(productId)) {
                event = buf;
                break;
            }
        }

        // Still null here when the loop finished without a match.
        return event;
    }

    /**
     * Same contract as getPurchaseEvent but over the side-story catalogue only: exact productId
     * match, first match wins, null for an unknown or null ID. A base product ID such as the one
     * ending _001 returns null here because this list never holds it.
     */
    static AdjustPurchaseEvent getSideStoryPurchaseEvent(String productId) {
        AdjustPurchaseEvent event = null;

        // Built once on first use; the list then holds 102 records, and each later call only pays
        // for the scan, which can touch all of them when the ID is absent.
        if (sideStorylist == null) {
            sideStorylist = new ArrayList<>();
            // IDs group into a story number and a chapter number followed by either a part number
            // or all; for group 3001_1 the three part prices 240.0, 360.0 and 360.0 add up to
            // 960.0, the same as the all entry, while for 3001_5 the parts sum to 1320.0 against
            // the all entry's 1300.0.
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3001_1_all",       "x9cmr5", 960.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3001_1_1",         "8v200c", 240.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3001_1_2",         "3vppfj", 360.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3001_1_3",         "myppgc", 360.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3001_3_all",       "dixcww", 960.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3001_3_1",         "82946z", 240.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3001_3_2",         "qu68vg", 360.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3001_3_3",         "rs25ki", 360.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3001_5_all",       "24hgtd", 1300.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3001_5_1",         "87xggw", 240.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3001_5_2",         "k6vhya", 360.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3001_5_3",         "33x8sg", 360.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3001_5_4",         "4x1j8f", 360.0));
            // Groups 3002_1 to 3002_5 each list a single part with no all entry, so lookups for an
            // all ID in these groups return null.
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3002_1_1",         "li9jfv", 360.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3002_2_1",         "c7kzzi", 360.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3002_3_1",         "oldnn7", 360.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3002_4_1",         "wypc2h", 360.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3002_5_1",         "1srq4c", 360.0));
            // Each 3003 chapter has seven parts, four at 240.0 and three at 360.0, summing to
            // 2040.0, while its all entry is 2000.0.
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3003_1_all",       "spz9oc", 2000.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3003_1_1",         "smni9w", 240.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3003_1_2",         "f0k3ld", 240.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3003_1_3",         "o1h0bp", 240.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3003_1_4",         "xl1d6c", 240.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3003_1_5",         "1kaa09", 360.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3003_1_6",         "i6vyhl", 360.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3003_1_7",         "dji4j2", 360.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3003_2_all",       "heb6qn", 2000.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3003_2_1",         "qx18bw", 240.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3003_2_2",         "rzzif1", 240.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3003_2_3",         "qw6252", 240.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3003_2_4",         "r01eop", 240.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3003_2_5",         "rq1m31", 360.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3003_2_6",         "mlxkdt", 360.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3003_2_7",         "89xi86", 360.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3003_3_all",       "m3dzf9", 2000.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3003_3_1",         "7ygxap", 240.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3003_3_2",         "3srjpe", 240.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3003_3_3",         "lflsi9", 240.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3003_3_4",         "nyabu9", 240.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3003_3_5",         "t11lpj", 360.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3003_3_6",         "1cx91c", 360.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3003_3_7",         "q0u8em", 360.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3003_4_all",       "j1i8j4", 2000.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3003_4_1",         "ovf2g4", 240.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3003_4_2",         "406hg8", 240.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3003_4_3",         "bzgc3g", 240.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3003_4_4",         "816tfd", 240.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3003_4_5",         "g3z688", 360.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3003_4_6",         "xobcoi", 360.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3003_4_7",         "h9usue", 360.0));
            // Group 3004 has an all entry only for chapter 1; its two parts sum to 600.0, matching
            // that entry, and chapters 2 to 5 list one part each.
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3004_1_all",       "5n41ih", 600.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3004_1_1",         "ia2ha7", 240.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3004_1_2",         "ipljvs", 360.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3004_2_1",         "6oqunl", 360.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3004_3_1",         "ze9n6d", 360.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3004_4_1",         "akgufw", 360.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3004_5_1",         "px0z20", 360.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3005_1_all",       "x0zvsd", 960.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3005_1_1",         "lrw4r6", 240.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3005_1_2",         "ldlmi1", 360.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3005_1_3",         "3dz4dm", 360.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3005_2_all",       "k2tczt", 960.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3005_2_1",         "qnyxmx", 240.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3005_2_2",         "wvlsne", 360.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3005_2_3",         "drm4ol", 360.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3005_3_all",       "whe70t", 960.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3005_3_1",         "9d8izv", 240.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3005_3_2",         "bxifel", 360.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3005_3_3",         "ovh1d2", 360.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3005_4_all",       "2dsa6e", 960.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3005_4_1",         "p0c69p", 240.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3005_4_2",         "8ehlrm", 360.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3005_4_3",         "w7a3wy", 360.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3005_5_all",       "5wdeu2", 1300.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3005_5_1",         "xqkuzk", 240.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3005_5_2",         "p3y4ag", 360.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3005_5_3",         "qhv4d2", 360.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3005_5_4",         "mhnql0", 360.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3006_1_all",       "kk51b0", 600.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3006_1_1",         "noglg7", 240.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3006_1_2",         "7tj8jf", 360.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3006_2_all",       "9hcsli", 600.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3006_2_1",         "ip49au", 240.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3006_2_2",         "78yq5n", 360.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3006_3_all",       "uqnnjo", 600.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3006_3_1",         "lpk2pc", 240.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3006_3_2",         "7xlig2", 360.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3006_4_all",       "ly6phe", 600.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3006_4_1",         "udwc7g", 240.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3006_4_2",         "9xt2xn", 360.0));
            // Groups 3007_3 and 3008_2 follow the same five-part layout, three at 240.0 and two at
            // 360.0, summing to 1440.0 against an all price of 1400.0.
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3007_3_all",       "q5tum1", 1400.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3007_3_1",         "yors3o", 240.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3007_3_2",         "f5dwtm", 240.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3007_3_3",         "nc9w06", 240.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3007_3_4",         "o0lbxu", 360.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3007_3_5",         "aa50tv", 360.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3008_2_all",       "ye1c1i", 1400.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3008_2_1",         "luwzak", 240.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3008_2_2",         "zdmll6", 240.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3008_2_3",         "rxjk4r", 240.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3008_2_4",         "9q55oc", 360.0));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_sidestory_3008_2_5",         "6misis", 360.0));
        }

        // First-match linear scan in insertion order, identical in behaviour to the base lookup
        // loop.
        for (AdjustPurchaseEvent buf : sideStorylist) {
            if (buf.getProductId().equals(productId)) {
                event = buf;
                break;
            }
        }
        // Null when the scan found nothing; callers must check before using the result.
        return event;
    }

    /**
     * Same contract as the other two lookups, restricted to the bonus-story catalogue: exact
     * productId match, first match wins, null on a miss or a null argument.
     */
    static AdjustPurchaseEvent getBonusStoryPurchaseEvent(String productId) {
        AdjustPurchaseEvent event = null;

        // Built once on first call; the catalogue then holds sixteen records and is never rebuilt
        // or cleared by the shown code.
        if (bonusStorylist == null) {
            bonusStorylist = new ArrayList<>();
            // The first eight IDs contain main and are each priced 360.0; the last eight contain
            // album and are each priced 480.0, with the trailing numeric parts of the two halves
            // in the same order, for example main_2_5_11 and album_2_5_11.
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_bonusstory_main_1_1_10",        "z5u8yw", 360.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_bonusstory_main_1_5_10",        "t9tyyo", 360.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_bonusstory_main_2_1_10",        "kaa4gk", 360.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_bonusstory_main_2_5_11",        "at8nud", 360.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_bonusstory_main_3_1_10",        "elly1w", 360.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_bonusstory_main_3_5_15",        "5pwsko", 360.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_bonusstory_main_4_1_10",        "vejxmz", 360.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_bonusstory_main_4_5_10",        "2cx5x1", 360.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_bonusstory_album_1_1_10",       "z9hwl2", 480.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_bonusstory_album_1_5_10",       "xs4h6k", 480.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_bonusstory_album_2_1_10",       "wi0t99", 480.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_bonusstory_album_2_5_11",       "l4b9dc", 480.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_bonusstory_album_3_1_10",       "ixyfa7", 480.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_bonusstory_album_3_5_15",       "6h33lz", 480.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_bonusstory_album_4_1_10",       "zh39ry", 480.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.princeofbeauty_bonusstory_album_4_5_10",       "xjuf2a", 480.0));
        }

        // Scan stops at the first equal productId; e.g. the album ID ending 3_5_15 is reached
        // after thirteen comparisons and returns the record priced 480.0.
        for (AdjustPurchaseEvent buf : bonusStorylist) {
            if (buf.getProductId().equals(productId)) {
                event = buf;
                break;
            }
        }
        // Null if no bonus entry matched.
        return event;
    }

    /**
     * Stores the three values as given with no checks, so a null or empty string or any price
     * value is accepted unchanged; the shown code creates records only inside the three catalogue
     * builders.
     */
    AdjustPurchaseEvent(String productId, String adjustToken, double price) {
        this.productId = productId;
        this.adjustToken = adjustToken;
        this.price = price;
    }

    /**
     * Returns the ID used for matching; the lookups call this on every entry they scan.
     */
    public String getProductId() {
        return this.productId;
    }

    /**
     * Returns the token paired with the product when the record was built; records have no setter,
     * so it stays fixed after construction.
     */
    public String getAdjustToken() {
        return this.adjustToken;
    }

    /**
     * Returns the stored price as a double; e.g. the side-story all entry for group 3003_2 returns
     * 2000.0.
     */
    public double getPrice() {
        return this.price;
    }
}
