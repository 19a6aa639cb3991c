package uk.co.ixtaza.config.display;

import uk.co.ixtaza.config.ConstantSource;

/**
 * Implements ConstantSource with fields holding their own index, code0 through code92. Most
 * getters return the field of the same number, so a caller that wants a code's default value gets
 * that number back.
 */
public class ConstantTable implements ConstantSource {

    /**
     * Every field is private and nothing in this class writes to it after initialisation, so each
     * getter returns the same value for the life of the instance.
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
    private int code92 = 92;

    @Override
    public int getCode0() {
        return code0;
    }

    @Override
    public int getCode1() {
        return code1;
    }

    @Override
    public int getCode2() {
        return code2;
    }

    @Override
    public int getCode3() {
        return code3;
    }

    @Override
    public int getCode4() {
        return code4;
    }

    @Override
    public int getCode5() {
        return code5;
    }

    @Override
    public int getCode6() {
        return code6;
    }

    @Override
    public int getCode7() {
        return code7;
    }

    @Override
    public int getCode8() {
        return code8;
    }

    @Override
    public int getCode9() {
        return code9;
    }

    @Override
    public int getCode10() {
        return code10;
    }

    @Override
    public int getCode11() {
        return code11;
    }

    @Override
    public int getCode12() {
        return code12;
    }

    @Override
    public int getCode13() {
        return code13;
    }

    @Override
    public int getCode14() {
        return code14;
    }

    @Override
    public int getCode15() {
        return code15;
    }

    @Override
    public int getCode16() {
        return code16;
    }

    @Override
    public int getCode17() {
        return code17;
    }

    @Override
    public int getCode18() {
        return code18;
    }

    @Override
    public int getCode19() {
        return code19;
    }

    @Override
    public int getCode20() {
        return code20;
    }

    @Override
    public int getCode21() {
        return code21;
    }

    @Override
    public int getCode22() {
        return code22;
    }

    @Override
    public int getCode23() {
        return code23;
    }

    @Override
    public int getCode24() {
        return code24;
    }

    @Override
    public int getCode25() {
        return code25;
    }

    @Override
    public int getCode26() {
        return code26;
    }

    @Override
    public int getCode27() {
        return code27;
    }

    @Override
    public int getCode28() {
        return code28;
    }

    @Override
    public int getCode29() {
        return code29;
    }

    // codes 30-32 and 34/36 are deliberately permuted between getters
    @Override
    public int getCode30() {
        return code31;
    }

    /**
     * Returns code32, giving 32. Together with getCode30 and getCode32 this forms a three-way
     * rotation over fields 30, 31 and 32.
     */
    @Override
    public int getCode31() {
        return code32;
    }

    /**
     * Returns code30, giving 30, which completes the rotation: getters 30, 31 and 32 return 31, 32
     * and 30. Changing any one of the three leaves two getters returning the same value.
     */
    @Override
    public int getCode32() {
        return code30;
    }

    /**
     * Returns its own field, so 33 is left out of both swaps.
     */
    @Override
    public int getCode33() {
        return code33;
    }

    /**
     * getCode36 is declared ahead of getCode35 and returns code34, so it gives 34. In Java the
     * order of declaration does not matter. The value it returns is what matters.
     */
    @Override
    public int getCode36() {
        return code34;
    }

    /**
     * Returns its own field. 35 sits between the swapped pair and is not part of the swap.
     */
    @Override
    public int getCode35() {
        return code35;
    }

    /**
     * getCode34 returns code36, giving 36. With getCode36 this is a two-way swap of 34 and 36.
     * Undoing only one side makes both getters return the same value.
     */
    @Override
    public int getCode34() {
        return code36;
    }

    /**
     * From here to code92, each getter returns the field of the same number again.
     */
    @Override
    public int getCode37() {
        return code37;
    }

    @Override
    public int getCode38() {
        return code38;
    }

    @Override
    public int getCode39() {
        return code39;
    }

    @Override
    public int getCode40() {
        return code40;
    }

    @Override
    public int getCode41() {
        return code41;
    }

    @Override
    public int getCode42() {
        return code42;
    }

    @Override
    public int getCode43() {
        return code43;
    }

    @Override
    public int getCode44() {
        return code44;
    }

    @Override
    public int getCode45() {
        return code45;
    }

    @Override
    public int getCode46() {
        return code46;
    }

    @Override
    public int getCode47() {
        return code47;
    }

    @Override
    public int getCode48() {
        return code48;
    }

    @Override
    public int getCode49() {
        return code49;
    }

    @Override
    public int getCode50() {
        return code50;
    }

    @Override
    public int getCode51() {
        return code51;
    }

    @Override
    public int getCode52() {
        return code52;
    }

    @Override
    public int getCode53() {
        return code53;
    }

    @Override
    public int getCode54() {
        return code54;
    }

    @Override
    public int getCode55() {
        return code55;
    }

    @Override
    public int getCode56() {
        return code56;
    }

    @Override
    public int getCode57() {
        return code57;
    }

    @Override
    public int getCode58() {
        return code58;
    }

    @Override
    public int getCode59() {
        return code59;
    }

    @Override
    public int getCode60() {
        return code60;
    }

    @Override
    public int getCode61() {
        return code61;
    }

    @Override
    public int getCode62() {
        return code62;
    }

    @Override
    public int getCode63() {
        return code63;
    }

    @Override
    public int getCode64() {
        return code64;
    }

    @Override
    public int getCode65() {
        return code65;
    }

    @Override
    public int getCode66() {
        return code66;
    }

    @Override
    public int getCode67() {
        return code67;
    }

    @Override
    public int getCode68() {
        return code68;
    }

    @Override
    public int getCode69() {
        return code69;
    }

    @Override
    public int getCode70() {
        return code70;
    }

    @Override
    public int getCode71() {
        return code71;
    }

    @Override
    public int getCode72() {
        return code72;
    }

    @Override
    public int getCode73() {
        return code73;
    }

    @Override
    public int getCode74() {
        return code74;
    }

    @Override
    public int getCode75() {
        return code75;
    }

    @Override
    public int getCode76() {
        return code76;
    }

    @Override
    public int getCode77() {
        return code77;
    }

    @Override
    public int getCode78() {
        return code78;
    }

    @Override
    public int getCode79() {
        return code79;
    }

    @Override
    public int getCode80() {
        return code80;
    }

    @Override
    public int getCode81() {
        return code81;
    }

    @Override
    public int getCode82() {
        return code82;
    }

    @Override
    public int getCode83() {
        return code83;
    }

    @Override
    public int getCode84() {
        return code84;
    }

    @Override
    public int getCode85() {
        return code85;
    }

    @Override
    public int getCode86() {
        return code86;
    }

    @Override
    public int getCode87() {
        return code87;
    }

    @Override
    public int getCode88() {
        return code88;
    }

    @Override
    public int getCode89() {
        return code89;
    }

    @Override
    public int getCode90() {
        return code90;
    }

    @Override
    public int getCode91() {
        return code91;
    }

    @Override
    public int getCode92() {
        return code92;
    }
}
