/*
 * Supplies 93 fixed int values to callers of ConstantSource. Each field slotN holds the number N,
 * for N from 0 to 92, and each getter returns its field directly with no check or computation.
 * Nothing in the class writes to a field after it is initialised. So an instance returns the same
 * numbers on every call and needs no setup beyond construction.
 */
package uk.co.ixtaza.constants;

import uk.co.ixtaza.config.ConstantSource;

/**
 * Fixed index values exposed through {@link ConstantSource}.
 */
public class IndexTable implements ConstantSource {

    private int slot92 =92,
    slot0 = 0,
    slot1 = 1,
    slot2 = 2,
    slot3 = 3,
    slot4 = 4,
    slot5 = 5,
    slot6 = 6,
    slot7 = 7,
    slot8 = 8,
    slot9 = 9,
    slot10 = 10,
    slot11 = 11,
    slot12 = 12,
    slot13 = 13,
    slot14 = 14,
    slot15 = 15,
    slot16 = 16,
    slot17 = 17,
    slot18 = 18,
    slot19 = 19,
    slot20 = 20,
    slot21 = 21,
    slot22 = 22,
    slot23 = 23,
    slot24 = 24,
    slot25 = 25,
    slot26 = 26,
    slot27 = 27,
    slot28 = 28,
    slot29 = 29,
    slot30 = 30,
    slot31 = 31,
    slot32 = 32,
    slot33 = 33,
    slot34 = 34,
    slot35 = 35,
    slot36 = 36,
    slot37 = 37,
    slot38 = 38,
    slot39 = 39,
    slot40 = 40,
    slot41 = 41,
    slot42 = 42,
    slot43 = 43,
    slot44 = 44,
    slot45 = 45,
    slot46 = 46,
    slot47 = 47,
    slot48 = 48,
    slot49 = 49,
    slot50 = 50,
    slot51 = 51,
    slot52 = 52,
    slot53 = 53,
    slot54 = 54,
    slot55 = 55,
    slot56 = 56,
    slot57 = 57,
    slot58 = 58,
    slot59 = 59,
    slot60 = 60,
    slot61 = 61,
    slot62 = 62,
    slot63 = 63,
    slot64 = 64,
    slot65 = 65,
    slot66 = 66,
    slot67 = 67,
    slot68 = 68,
    slot69 = 69,
    slot70 = 70,
    slot71 = 71,
    slot72 = 72,
    slot73 = 73,
    slot74 = 74,
    slot75 = 75,
    slot76 = 76,
    slot77 = 77,
    slot78 = 78,
    slot79 = 79,
    slot80 = 80,
    slot81 = 81,
    slot82 = 82,
    slot83 = 83,
    slot84 = 84,
    slot85 = 85,
    slot86 = 86,
    slot87 = 87,
    slot88 = 88,
    slot89 = 89,
    slot90 = 90,
    slot91 = 91;

    /**
     * Returns 92, the one value outside the 0 to 91 run. Its getter comes first here, matching the
     * field's place in the declaration above.
     */
    @Override
    public int getSlot92() {
        return slot92;
    }

    /**
     * Returns 0. This is a real value, not a marker for absence or failure, so callers should not
     * read it as "unset".
     */
    @Override
    public int getSlot0() {
        return slot0;
    }

    @Override
    public int getSlot1() {
        return slot1;
    }

    @Override
    public int getSlot2() {
        return slot2;
    }

    @Override
    public int getSlot3() {
        return slot3;
    }

    @Override
    public int getSlot4() {
        return slot4;
    }

    @Override
    public int getSlot5() {
        return slot5;
    }

    @Override
    public int getSlot6() {
        return slot6;
    }

    @Override
    public int getSlot7() {
        return slot7;
    }

    @Override
    public int getSlot8() {
        return slot8;
    }

    /**
     * Returns 9, the last single-digit slot. The values here go up by exactly one for each step in
     * the slot number.
     */
    @Override
    public int getSlot9() {
        return slot9;
    }

    /**
     * Returns 10. Two-digit slots follow the same rule as the rest: the getter number and the
     * result are equal.
     */
    @Override
    public int getSlot10() {
        return slot10;
    }

    @Override
    public int getSlot11() {
        return slot11;
    }

    @Override
    public int getSlot12() {
        return slot12;
    }

    @Override
    public int getSlot13() {
        return slot13;
    }

    @Override
    public int getSlot14() {
        return slot14;
    }

    @Override
    public int getSlot15() {
        return slot15;
    }

    @Override
    public int getSlot16() {
        return slot16;
    }

    @Override
    public int getSlot17() {
        return slot17;
    }

    @Override
    public int getSlot18() {
        return slot18;
    }

    @Override
    public int getSlot19() {
        return slot19;
    }

    @Override
    public int getSlot20() {
        return slot20;
    }

    @Override
    public int getSlot21() {
        return slot21;
    }

    @Override
    public int getSlot22() {
        return slot22;
    }

    @Override
    public int getSlot23() {
        return slot23;
    }

    @Override
    public int getSlot24() {
        return slot24;
    }

    @Override
    public int getSlot25() {
        return slot25;
    }

    @Override
    public int getSlot26() {
        return slot26;
    }

    @Override
    public int getSlot27() {
        return slot27;
    }

    @Override
    public int getSlot28() {
        return slot28;
    }

    @Override
    public int getSlot29() {
        return slot29;
    }

    @Override
    public int getSlot30() {
        return slot30;
    }

    @Override
    public int getSlot31() {
        return slot31;
    }

    @Override
    public int getSlot32() {
        return slot32;
    }

    @Override
    public int getSlot33() {
        return slot33;
    }

    @Override
    public int getSlot34() {
        return slot34;
    }

    @Override
    public int getSlot35() {
        return slot35;
    }

    @Override
    public int getSlot36() {
        return slot36;
    }

    @Override
    public int getSlot37() {
        return slot37;
    }

    @Override
    public int getSlot38() {
        return slot38;
    }

    @Override
    public int getSlot39() {
        return slot39;
    }

    /**
     * Returns 40. As with every getter in the class, the field is read without synchronisation.
     * This is sufficient only because the field is set during construction and never reassigned.
     */
    @Override
    public int getSlot40() {
        return slot40;
    }

    @Override
    public int getSlot41() {
        return slot41;
    }

    @Override
    public int getSlot42() {
        return slot42;
    }

    @Override
    public int getSlot43() {
        return slot43;
    }

    @Override
    public int getSlot44() {
        return slot44;
    }

    @Override
    public int getSlot45() {
        return slot45;
    }

    @Override
    public int getSlot46() {
        return slot46;
    }

    @Override
    public int getSlot47() {
        return slot47;
    }

    @Override
    public int getSlot48() {
        return slot48;
    }

    @Override
    public int getSlot49() {
        return slot49;
    }

    @Override
    public int getSlot50() {
        return slot50;
    }

    @Override
    public int getSlot51() {
        return slot51;
    }

    @Override
    public int getSlot52() {
        return slot52;
    }

    @Override
    public int getSlot53() {
        return slot53;
    }

    @Override
    public int getSlot54() {
        return slot54;
    }

    @Override
    public int getSlot55() {
        return slot55;
    }

    @Override
    public int getSlot56() {
        return slot56;
    }

    @Override
    public int getSlot57() {
        return slot57;
    }

    @Override
    public int getSlot58() {
        return slot58;
    }

    @Override
    public int getSlot59() {
        return slot59;
    }

    /**
     * Returns 60. Callers may rely on getSlotN() == N for each N from 0 to 92, since every field
     * is initialised to its own index.
     */
    @Override
    public int getSlot60() {
        return slot60;
    }

    @Override
    public int getSlot61() {
        return slot61;
    }

    @Override
    public int getSlot62() {
        return slot62;
    }

    @Override
    public int getSlot63() {
        return slot63;
    }

    @Override
    public int getSlot64() {
        return slot64;
    }

    @Override
    public int getSlot65() {
        return slot65;
    }

    @Override
    public int getSlot66() {
        return slot66;
    }

    @Override
    public int getSlot67() {
        return slot67;
    }

    @Override
    public int getSlot68() {
        return slot68;
    }

    @Override
    public int getSlot69() {
        return slot69;
    }

    @Override
    public int getSlot70() {
        return slot70;
    }

    @Override
    public int getSlot71() {
        return slot71;
    }

    @Override
    public int getSlot72() {
        return slot72;
    }

    @Override
    public int getSlot73() {
        return slot73;
    }

    @Override
    public int getSlot74() {
        return slot74;
    }

    @Override
    public int getSlot75() {
        return slot75;
    }

    @Override
    public int getSlot76() {
        return slot76;
    }

    @Override
    public int getSlot77() {
        return slot77;
    }

    @Override
    public int getSlot78() {
        return slot78;
    }

    @Override
    public int getSlot79() {
        return slot79;
    }

    /**
     * Returns 80. A new fixed value belongs in a new slot. Changing an existing literal would
     * break the equality between slot number and value that every other getter keeps.
     */
    @Override
    public int getSlot80() {
        return slot80;
    }

    @Override
    public int getSlot81() {
        return slot81;
    }

    @Override
    public int getSlot82() {
        return slot82;
    }

    @Override
    public int getSlot83() {
        return slot83;
    }

    @Override
    public int getSlot84() {
        return slot84;
    }

    @Override
    public int getSlot85() {
        return slot85;
    }

    @Override
    public int getSlot86() {
        return slot86;
    }

    @Override
    public int getSlot87() {
        return slot87;
    }

    @Override
    public int getSlot88() {
        return slot88;
    }

    @Override
    public int getSlot89() {
        return slot89;
    }

    @Override
    public int getSlot90() {
        return slot90;
    }

    /**
     * Returns 91, the last of the sequential run. The next value up, 92, comes from getSlot92 at
     * the top of the class.
     */
    @Override
    public int getSlot91() {
        return slot91;
    }
}
