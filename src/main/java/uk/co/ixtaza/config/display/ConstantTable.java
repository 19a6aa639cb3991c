/*
 * Supplies ConstantSource with an identity mapping: getSlotN reads back N for every N from 0 to
 * 92. The values are set by the field initializers when the implicit no-argument constructor runs,
 * and nothing in the class assigns them afterwards. Every call on any instance therefore returns
 * the same number, and calls may be made in any order. Each instance holds its own 93 ints and
 * shares no state with other objects, and reading a slot has no side effects.
 */
package uk.co.ixtaza.config.display;

import uk.co.ixtaza.config.ConstantSource;

/**
 * Implements ConstantSource with fields holding their own index, code0 through code92. Each
 * getter is named after the number it returns.
 */
public class ConstantTable implements ConstantSource {

    /**
     * The fields are private and not final, but these initializers are their only writes, so each
     * field keeps the number in its name for the object's whole life. Editing one initializer
     * changes only the matching getter: setting code5 = 7 makes getSlot5 and getSlot7 both return
     * 7, so the slots no longer give distinct numbers.
     */
    private int code0 = 0;
    private int code1 = 1;
    private int code2 = 2;
    private int code3 = 3;
    private int code4 = 4;
    private int code5 = 5;
    private int code6 = 6;
    private int code7 = 7;
    private int code8 = 8;
    private int code9 = 9;
    private int code10 = 10;
    private int code11 = 11;
    private int code12 = 12;
    private int code13 = 13;
    private int code14 = 14;
    private int code15 = 15;
    private int code16 = 16;
    private int code17 = 17;
    private int code18 = 18;
    private int code19 = 19;
    private int code20 = 20;
    private int code21 = 21;
    private int code22 = 22;
    private int code23 = 23;
    private int code24 = 24;
    private int code25 = 25;
    private int code26 = 26;
    private int code27 = 27;
    private int code28 = 28;
    private int code29 = 29;
    /**
     * Read only by getSlot30, which sits after getSlot32 further down; where a getter is placed in
     * the class body has no effect on which field it reads.
     */
    private int code30 = 30;
    private int code31 = 31;
    private int code32 = 32;
    private int code33 = 33;
    private int code34 = 34;
    private int code35 = 35;
    private int code36 = 36;
    private int code37 = 37;
    private int code38 = 38;
    private int code39 = 39;
    private int code40 = 40;
    private int code41 = 41;
    private int code42 = 42;
    private int code43 = 43;
    private int code44 = 44;
    private int code45 = 45;
    private int code46 = 46;
    private int code47 = 47;
    private int code48 = 48;
    private int code49 = 49;
    /**
     * Middle of the table: getSlot50 returns this field, so its result is 50 unless this
     * initializer is changed.
     */
    private int code50 = 50;
    private int code51 = 51;
    private int code52 = 52;
    private int code53 = 53;
    private int code54 = 54;
    private int code55 = 55;
    private int code56 = 56;
    private int code57 = 57;
    private int code58 = 58;
    private int code59 = 59;
    private int code60 = 60;
    private int code61 = 61;
    private int code62 = 62;
    private int code63 = 63;
    private int code64 = 64;
    private int code65 = 65;
    private int code66 = 66;
    private int code67 = 67;
    private int code68 = 68;
    private int code69 = 69;
    private int code70 = 70;
    private int code71 = 71;
    private int code72 = 72;
    private int code73 = 73;
    private int code74 = 74;
    private int code75 = 75;
    private int code76 = 76;
    private int code77 = 77;
    private int code78 = 78;
    private int code79 = 79;
    private int code80 = 80;
    private int code81 = 81;
    private int code82 = 82;
    private int code83 = 83;
    private int code84 = 84;
    private int code85 = 85;
    private int code86 = 86;
    private int code87 = 87;
    private int code88 = 88;
    private int code89 = 89;
    private int code90 = 90;
    private int code91 = 91;
    /**
     * Highest index, giving 93 fields for indexes 0 through 92 with no gaps, each read by exactly
     * one getter. A new slot would need both a field here and a matching getter below.
     */
    private int code92 = 92;

    @Override
    public int getSlot0() {
        // Returns the field rather than a literal, so the result follows the initializer above; as
        // declared, this is 0.
        return code0;
    }

    @Override
    public int getSlot1() {
        return code1;
    }

    @Override
    public int getSlot2() {
        return code2;
    }

    @Override
    public int getSlot3() {
        return code3;
    }

    @Override
    public int getSlot4() {
        return code4;
    }

    @Override
    public int getSlot5() {
        return code5;
    }

    @Override
    public int getSlot6() {
        return code6;
    }

    @Override
    public int getSlot7() {
        return code7;
    }

    @Override
    public int getSlot8() {
        return code8;
    }

    @Override
    public int getSlot9() {
        return code9;
    }

    @Override
    public int getSlot10() {
        return code10;
    }

    @Override
    public int getSlot11() {
        return code11;
    }

    @Override
    public int getSlot12() {
        return code12;
    }

    @Override
    public int getSlot13() {
        return code13;
    }

    @Override
    public int getSlot14() {
        return code14;
    }

    @Override
    public int getSlot15() {
        return code15;
    }

    @Override
    public int getSlot16() {
        return code16;
    }

    @Override
    public int getSlot17() {
        return code17;
    }

    @Override
    public int getSlot18() {
        return code18;
    }

    @Override
    public int getSlot19() {
        return code19;
    }

    @Override
    public int getSlot20() {
        return code20;
    }

    @Override
    public int getSlot21() {
        return code21;
    }

    @Override
    public int getSlot22() {
        return code22;
    }

    @Override
    public int getSlot23() {
        return code23;
    }

    @Override
    public int getSlot24() {
        return code24;
    }

    @Override
    public int getSlot25() {
        return code25;
    }

    @Override
    public int getSlot26() {
        return code26;
    }

    @Override
    public int getSlot27() {
        return code27;
    }

    @Override
    public int getSlot28() {
        return code28;
    }

    @Override
    public int getSlot29() {
        return code29;
    }

    /**
     * Declared ahead of getSlot32 and getSlot30. Java binds methods by name and signature, not
     * position, so this still returns 31 and the other two still return their own numbers.
     */
    @Override
    public int getSlot31() {
        return code31;
    }

    @Override
    public int getSlot32() {
        return code32;
    }

    /**
     * Returns code30, which is 30, the same as if this getter were declared between getSlot29 and
     * getSlot31.
     */
    @Override
    public int getSlot30() {
        return code30;
    }

    @Override
    public int getSlot33() {
        return code33;
    }

    @Override
    public int getSlot34() {
        return code34;
    }

    @Override
    public int getSlot35() {
        return code35;
    }

    @Override
    public int getSlot36() {
        return code36;
    }

    @Override
    public int getSlot37() {
        return code37;
    }

    @Override
    public int getSlot38() {
        return code38;
    }

    @Override
    public int getSlot39() {
        return code39;
    }

    @Override
    public int getSlot40() {
        return code40;
    }

    @Override
    public int getSlot41() {
        return code41;
    }

    @Override
    public int getSlot42() {
        return code42;
    }

    @Override
    public int getSlot43() {
        return code43;
    }

    @Override
    public int getSlot44() {
        return code44;
    }

    @Override
    public int getSlot45() {
        return code45;
    }

    @Override
    public int getSlot46() {
        return code46;
    }

    @Override
    public int getSlot47() {
        return code47;
    }

    @Override
    public int getSlot48() {
        return code48;
    }

    @Override
    public int getSlot49() {
        return code49;
    }

    /**
     * Same pattern as every other getter: one field read with no arithmetic, giving 50.
     */
    @Override
    public int getSlot50() {
        return code50;
    }

    @Override
    public int getSlot51() {
        return code51;
    }

    @Override
    public int getSlot52() {
        return code52;
    }

    @Override
    public int getSlot53() {
        return code53;
    }

    @Override
    public int getSlot54() {
        return code54;
    }

    @Override
    public int getSlot55() {
        return code55;
    }

    @Override
    public int getSlot56() {
        return code56;
    }

    @Override
    public int getSlot57() {
        return code57;
    }

    @Override
    public int getSlot58() {
        return code58;
    }

    @Override
    public int getSlot59() {
        return code59;
    }

    /**
     * Reads code60, so a caller gets 60; the getter does no bounds check or conversion that could
     * alter it.
     */
    @Override
    public int getSlot60() {
        return code60;
    }

    @Override
    public int getSlot61() {
        return code61;
    }

    @Override
    public int getSlot62() {
        return code62;
    }

    @Override
    public int getSlot63() {
        return code63;
    }

    @Override
    public int getSlot64() {
        return code64;
    }

    @Override
    public int getSlot65() {
        return code65;
    }

    @Override
    public int getSlot66() {
        return code66;
    }

    @Override
    public int getSlot67() {
        return code67;
    }

    @Override
    public int getSlot68() {
        return code68;
    }

    @Override
    public int getSlot69() {
        return code69;
    }

    @Override
    public int getSlot70() {
        // Returns 70. Every value in the table lies between 0 and 92, so a caller can use it as a
        // small index or offset without risk of int overflow.
        return code70;
    }

    @Override
    public int getSlot71() {
        return code71;
    }

    @Override
    public int getSlot72() {
        return code72;
    }

    @Override
    public int getSlot73() {
        return code73;
    }

    @Override
    public int getSlot74() {
        return code74;
    }

    @Override
    public int getSlot75() {
        return code75;
    }

    @Override
    public int getSlot76() {
        return code76;
    }

    @Override
    public int getSlot77() {
        return code77;
    }

    @Override
    public int getSlot78() {
        return code78;
    }

    @Override
    public int getSlot79() {
        return code79;
    }

    @Override
    public int getSlot80() {
        return code80;
    }

    @Override
    public int getSlot81() {
        return code81;
    }

    /**
     * Reads code82, which yields 82 as declared in the field block above.
     */
    @Override
    public int getSlot82() {
        return code82;
    }

    @Override
    public int getSlot83() {
        return code83;
    }

    @Override
    public int getSlot84() {
        return code84;
    }

    @Override
    public int getSlot85() {
        return code85;
    }

    @Override
    public int getSlot86() {
        return code86;
    }

    @Override
    public int getSlot87() {
        return code87;
    }

    @Override
    public int getSlot88() {
        return code88;
    }

    @Override
    public int getSlot89() {
        return code89;
    }

    @Override
    public int getSlot90() {
        return code90;
    }

    @Override
    public int getSlot91() {
        return code91;
    }

    /**
     * Last of the 93 getters and the one for the highest index; it reads the final field declared
     * in the block above.
     */
    @Override
    public int getSlot92() {
        // Yields 92, the largest value any getter in this class returns.
        return code92;
    }
}
