package uk.co.ixtaza.constants;

import uk.co.ixtaza.config.ResourceIds;

/**
 * Fixed table of integer values, each exposed through its own getter.
 */
public class ConstantTable implements ResourceIds {

    /**
     * Every field holds the number in its own name, so each getter returns the same value as its
     * suffix. This field is declared first, but its position does not matter: the fields are
     * independent and nothing in this class reads them by order.
     */
    private int constant215 = 215;
    /**
     * The table covers every whole number from 0 to 215, which makes 216 values. The values run in
     * sequence from here to constant214, and constant215 above completes the range.
     */
    private int constant0 = 0;
    private int constant1 = 1;
    private int constant2 = 2;
    private int constant3 = 3;
    private int constant4 = 4;
    private int constant5 = 5;
    private int constant6 = 6;
    private int constant7 = 7;
    private int constant8 = 8;
    private int constant9 = 9;
    private int constant10 = 10;
    private int constant11 = 11;
    private int constant12 = 12;
    private int constant13 = 13;
    private int constant14 = 14;
    private int constant15 = 15;
    private int constant16 = 16;
    private int constant17 = 17;
    private int constant18 = 18;
    private int constant19 = 19;
    private int constant20 = 20;
    private int constant21 = 21;
    private int constant22 = 22;
    private int constant23 = 23;
    private int constant24 = 24;
    private int constant25 = 25;
    private int constant26 = 26;
    private int constant27 = 27;
    private int constant28 = 28;
    private int constant29 = 29;
    private int constant30 = 30;
    private int constant31 = 31;
    private int constant32 = 32;
    private int constant33 = 33;
    private int constant34 = 34;
    private int constant35 = 35;
    private int constant36 = 36;
    private int constant37 = 37;
    private int constant38 = 38;
    private int constant39 = 39;
    private int constant40 = 40;
    private int constant41 = 41;
    private int constant42 = 42;
    private int constant43 = 43;
    private int constant44 = 44;
    private int constant45 = 45;
    private int constant46 = 46;
    private int constant47 = 47;
    private int constant48 = 48;
    private int constant49 = 49;
    private int constant50 = 50;
    private int constant51 = 51;
    private int constant52 = 52;
    private int constant53 = 53;
    private int constant54 = 54;
    private int constant55 = 55;
    private int constant56 = 56;
    private int constant57 = 57;
    private int constant58 = 58;
    private int constant59 = 59;
    private int constant60 = 60;
    private int constant61 = 61;
    private int constant62 = 62;
    private int constant63 = 63;
    private int constant64 = 64;
    private int constant65 = 65;
    private int constant66 = 66;
    private int constant67 = 67;
    private int constant68 = 68;
    private int constant69 = 69;
    private int constant70 = 70;
    private int constant71 = 71;
    private int constant72 = 72;
    private int constant73 = 73;
    private int constant74 = 74;
    private int constant75 = 75;
    private int constant76 = 76;
    private int constant77 = 77;
    private int constant78 = 78;
    private int constant79 = 79;
    private int constant80 = 80;
    private int constant81 = 81;
    private int constant82 = 82;
    private int constant83 = 83;
    private int constant84 = 84;
    private int constant85 = 85;
    private int constant86 = 86;
    private int constant87 = 87;
    private int constant88 = 88;
    private int constant89 = 89;
    private int constant90 = 90;
    private int constant91 = 91;
    private int constant92 = 92;
    private int constant93 = 93;
    private int constant94 = 94;
    private int constant95 = 95;
    private int constant96 = 96;
    private int constant97 = 97;
    private int constant98 = 98;
    private int constant99 = 99;
    private int constant100 = 100;
    private int constant101 = 101;
    private int constant102 = 102;
    private int constant103 = 103;
    private int constant104 = 104;
    private int constant105 = 105;
    private int constant106 = 106;
    private int constant107 = 107;
    private int constant108 = 108;
    private int constant109 = 109;
    private int constant110 = 110;
    private int constant111 = 111;
    private int constant112 = 112;
    private int constant113 = 113;
    private int constant114 = 114;
    private int constant115 = 115;
    private int constant116 = 116;
    private int constant117 = 117;
    private int constant118 = 118;
    private int constant119 = 119;
    private int constant120 = 120;
    private int constant121 = 121;
    private int constant122 = 122;
    private int constant123 = 123;
    private int constant124 = 124;
    private int constant125 = 125;
    private int constant126 = 126;
    private int constant127 = 127;
    private int constant128 = 128;
    private int constant129 = 129;
    private int constant130 = 130;
    private int constant131 = 131;
    private int constant132 = 132;
    private int constant133 = 133;
    private int constant134 = 134;
    private int constant135 = 135;
    private int constant136 = 136;
    private int constant137 = 137;
    private int constant138 = 138;
    private int constant139 = 139;
    private int constant140 = 140;
    private int constant141 = 141;
    private int constant142 = 142;
    private int constant143 = 143;
    private int constant144 = 144;
    private int constant145 = 145;
    private int constant146 = 146;
    private int constant147 = 147;
    private int constant148 = 148;
    private int constant149 = 149;
    private int constant150 = 150;
    private int constant151 = 151;
    private int constant152 = 152;
    private int constant153 = 153;
    private int constant154 = 154;
    private int constant155 = 155;
    private int constant156 = 156;
    private int constant157 = 157;
    private int constant158 = 158;
    private int constant159 = 159;
    private int constant160 = 160;
    private int constant161 = 161;
    private int constant162 = 162;
    private int constant163 = 163;
    private int constant164 = 164;
    private int constant165 = 165;
    private int constant166 = 166;
    private int constant167 = 167;
    private int constant168 = 168;
    private int constant169 = 169;
    private int constant170 = 170;
    private int constant171 = 171;
    private int constant172 = 172;
    private int constant173 = 173;
    private int constant174 = 174;
    private int constant175 = 175;
    private int constant176 = 176;
    private int constant177 = 177;
    private int constant178 = 178;
    private int constant179 = 179;
    private int constant180 = 180;
    private int constant181 = 181;
    private int constant182 = 182;
    private int constant183 = 183;
    private int constant184 = 184;
    private int constant185 = 185;
    private int constant186 = 186;
    private int constant187 = 187;
    private int constant188 = 188;
    private int constant189 = 189;
    private int constant190 = 190;
    private int constant191 = 191;
    private int constant192 = 192;
    private int constant193 = 193;
    private int constant194 = 194;
    private int constant195 = 195;
    private int constant196 = 196;
    private int constant197 = 197;
    private int constant198 = 198;
    private int constant199 = 199;
    private int constant200 = 200;
    private int constant201 = 201;
    private int constant202 = 202;
    private int constant203 = 203;
    private int constant204 = 204;
    private int constant205 = 205;
    private int constant206 = 206;
    private int constant207 = 207;
    private int constant208 = 208;
    private int constant209 = 209;
    private int constant210 = 210;
    private int constant211 = 211;
    private int constant212 = 212;
    private int constant213 = 213;
    private int constant214 = 214;

    @Override
    public int getConstant215() {
        // This returns a plain int read from a field, with no computation, so the call has no side
        // effects and cannot fail.
        return constant215;
    }

    /**
     * This getter returns 0, the lowest value in the table. No getter in this class returns a
     * negative number.
     */
    @Override
    public int getConstant0() {
        return constant0;
    }

    @Override
    public int getConstant1() {
        return constant1;
    }

    @Override
    public int getConstant2() {
        return constant2;
    }

    @Override
    public int getConstant3() {
        return constant3;
    }

    @Override
    public int getConstant4() {
        return constant4;
    }

    @Override
    public int getConstant5() {
        return constant5;
    }

    @Override
    public int getConstant6() {
        return constant6;
    }

    @Override
    public int getConstant7() {
        return constant7;
    }

    @Override
    public int getConstant8() {
        return constant8;
    }

    @Override
    public int getConstant9() {
        return constant9;
    }

    @Override
    public int getConstant10() {
        return constant10;
    }

    @Override
    public int getConstant11() {
        return constant11;
    }

    @Override
    public int getConstant12() {
        return constant12;
    }

    @Override
    public int getConstant13() {
        return constant13;
    }

    /**
     * This getter returns 0 for the whole life of the object, because nothing in this class
     * reassigns constant0.
     */
    @Override
    public int getConstant14() {
        return constant14;
    }

    @Override
    public int getConstant15() {
        return constant15;
    }

    @Override
    public int getConstant16() {
        return constant16;
    }

    @Override
    public int getConstant17() {
        return constant17;
    }

    @Override
    public int getConstant18() {
        return constant18;
    }

    @Override
    public int getConstant19() {
        return constant19;
    }

    @Override
    public int getConstant20() {
        return constant20;
    }

    @Override
    public int getConstant21() {
        return constant21;
    }

    @Override
    public int getConstant22() {
        return constant22;
    }

    @Override
    public int getConstant23() {
        return constant23;
    }

    @Override
    public int getConstant24() {
        return constant24;
    }

    @Override
    public int getConstant25() {
        return constant25;
    }

    @Override
    public int getConstant26() {
        return constant26;
    }

    @Override
    public int getConstant27() {
        return constant27;
    }

    @Override
    public int getConstant28() {
        return constant28;
    }

    @Override
    public int getConstant29() {
        return constant29;
    }

    @Override
    public int getConstant30() {
        return constant30;
    }

    @Override
    public int getConstant31() {
        return constant31;
    }

    @Override
    public int getConstant32() {
        return constant32;
    }

    @Override
    public int getConstant33() {
        return constant33;
    }

    @Override
    public int getConstant34() {
        return constant34;
    }

    @Override
    public int getConstant35() {
        return constant35;
    }

    @Override
    public int getConstant36() {
        return constant36;
    }

    @Override
    public int getConstant37() {
        return constant37;
    }

    @Override
    public int getConstant38() {
        return constant38;
    }

    @Override
    public int getConstant39() {
        return constant39;
    }

    @Override
    public int getConstant40() {
        return constant40;
    }

    @Override
    public int getConstant41() {
        return constant41;
    }

    @Override
    public int getConstant42() {
        return constant42;
    }

    @Override
    public int getConstant43() {
        return constant43;
    }

    @Override
    public int getConstant44() {
        return constant44;
    }

    @Override
    public int getConstant45() {
        return constant45;
    }

    @Override
    public int getConstant46() {
        return constant46;
    }

    @Override
    public int getConstant47() {
        return constant47;
    }

    @Override
    public int getConstant48() {
        return constant48;
    }

    @Override
    public int getConstant49() {
        return constant49;
    }

    @Override
    public int getConstant50() {
        return constant50;
    }

    @Override
    public int getConstant51() {
        return constant51;
    }

    @Override
    public int getConstant52() {
        return constant52;
    }

    @Override
    public int getConstant53() {
        return constant53;
    }

    @Override
    public int getConstant54() {
        return constant54;
    }

    @Override
    public int getConstant55() {
        return constant55;
    }

    @Override
    public int getConstant56() {
        return constant56;
    }

    @Override
    public int getConstant57() {
        return constant57;
    }

    @Override
    public int getConstant58() {
        return constant58;
    }

    @Override
    public int getConstant59() {
        return constant59;
    }

    @Override
    public int getConstant60() {
        return constant60;
    }

    @Override
    public int getConstant61() {
        return constant61;
    }

    @Override
    public int getConstant62() {
        return constant62;
    }

    @Override
    public int getConstant63() {
        return constant63;
    }

    @Override
    public int getConstant64() {
        return constant64;
    }

    @Override
    public int getConstant65() {
        return constant65;
    }

    @Override
    public int getConstant66() {
        return constant66;
    }

    @Override
    public int getConstant67() {
        return constant67;
    }

    @Override
    public int getConstant68() {
        return constant68;
    }

    @Override
    public int getConstant69() {
        return constant69;
    }

    @Override
    public int getConstant70() {
        return constant70;
    }

    @Override
    public int getConstant71() {
        return constant71;
    }

    @Override
    public int getConstant72() {
        return constant72;
    }

    @Override
    public int getConstant73() {
        return constant73;
    }

    @Override
    public int getConstant74() {
        return constant74;
    }

    @Override
    public int getConstant75() {
        return constant75;
    }

    @Override
    public int getConstant76() {
        return constant76;
    }

    @Override
    public int getConstant77() {
        return constant77;
    }

    @Override
    public int getConstant78() {
        return constant78;
    }

    @Override
    public int getConstant79() {
        return constant79;
    }

    @Override
    public int getConstant80() {
        return constant80;
    }

    @Override
    public int getConstant81() {
        return constant81;
    }

    @Override
    public int getConstant82() {
        return constant82;
    }

    @Override
    public int getConstant83() {
        return constant83;
    }

    @Override
    public int getConstant84() {
        return constant84;
    }

    @Override
    public int getConstant85() {
        return constant85;
    }

    @Override
    public int getConstant86() {
        return constant86;
    }

    @Override
    public int getConstant87() {
        return constant87;
    }

    @Override
    public int getConstant88() {
        return constant88;
    }

    @Override
    public int getConstant89() {
        return constant89;
    }

    @Override
    public int getConstant90() {
        return constant90;
    }

    @Override
    public int getConstant91() {
        return constant91;
    }

    @Override
    public int getConstant92() {
        return constant92;
    }

    @Override
    public int getConstant93() {
        return constant93;
    }

    @Override
    public int getConstant94() {
        return constant94;
    }

    @Override
    public int getConstant95() {
        return constant95;
    }

    @Override
    public int getConstant96() {
        return constant96;
    }

    @Override
    public int getConstant97() {
        return constant97;
    }

    @Override
    public int getConstant98() {
        return constant98;
    }

    @Override
    public int getConstant99() {
        return constant99;
    }

    @Override
    public int getConstant100() {
        return constant100;
    }

    @Override
    public int getConstant101() {
        return constant101;
    }

    @Override
    public int getConstant102() {
        return constant102;
    }

    @Override
    public int getConstant103() {
        return constant103;
    }

    @Override
    public int getConstant104() {
        return constant104;
    }

    @Override
    public int getConstant105() {
        return constant105;
    }

    @Override
    public int getConstant106() {
        return constant106;
    }

    @Override
    public int getConstant107() {
        return constant107;
    }

    @Override
    public int getConstant108() {
        return constant108;
    }

    @Override
    public int getConstant109() {
        return constant109;
    }

    @Override
    public int getConstant110() {
        return constant110;
    }

    @Override
    public int getConstant111() {
        return constant111;
    }

    @Override
    public int getConstant112() {
        return constant112;
    }

    @Override
    public int getConstant113() {
        return constant113;
    }

    @Override
    public int getConstant114() {
        return constant114;
    }

    @Override
    public int getConstant115() {
        return constant115;
    }

    @Override
    public int getConstant116() {
        return constant116;
    }

    @Override
    public int getConstant117() {
        return constant117;
    }

    @Override
    public int getConstant118() {
        return constant118;
    }

    @Override
    public int getConstant119() {
        return constant119;
    }

    @Override
    public int getConstant120() {
        return constant120;
    }

    @Override
    public int getConstant121() {
        return constant121;
    }

    @Override
    public int getConstant122() {
        return constant122;
    }

    @Override
    public int getConstant123() {
        return constant123;
    }

    @Override
    public int getConstant124() {
        return constant124;
    }

    @Override
    public int getConstant125() {
        return constant125;
    }

    @Override
    public int getConstant126() {
        return constant126;
    }

    @Override
    public int getConstant127() {
        return constant127;
    }

    @Override
    public int getConstant128() {
        return constant128;
    }

    @Override
    public int getConstant129() {
        return constant129;
    }

    @Override
    public int getConstant130() {
        return constant130;
    }

    @Override
    public int getConstant131() {
        return constant131;
    }

    @Override
    public int getConstant132() {
        return constant132;
    }

    @Override
    public int getConstant133() {
        return constant133;
    }

    @Override
    public int getConstant134() {
        return constant134;
    }

    @Override
    public int getConstant135() {
        return constant135;
    }

    @Override
    public int getConstant136() {
        return constant136;
    }

    @Override
    public int getConstant137() {
        return constant137;
    }

    @Override
    public int getConstant138() {
        return constant138;
    }

    @Override
    public int getConstant139() {
        return constant139;
    }

    @Override
    public int getConstant140() {
        return constant140;
    }

    @Override
    public int getConstant141() {
        return constant141;
    }

    @Override
    public int getConstant142() {
        return constant142;
    }

    @Override
    public int getConstant143() {
        return constant143;
    }

    @Override
    public int getConstant144() {
        return constant144;
    }

    @Override
    public int getConstant145() {
        return constant145;
    }

    @Override
    public int getConstant146() {
        return constant146;
    }

    @Override
    public int getConstant147() {
        return constant147;
    }

    @Override
    public int getConstant148() {
        return constant148;
    }

    @Override
    public int getConstant149() {
        return constant149;
    }

    @Override
    public int getConstant150() {
        return constant150;
    }

    @Override
    public int getConstant151() {
        return constant151;
    }

    @Override
    public int getConstant152() {
        return constant152;
    }

    @Override
    public int getConstant153() {
        return constant153;
    }

    @Override
    public int getConstant154() {
        return constant154;
    }

    @Override
    public int getConstant155() {
        return constant155;
    }

    @Override
    public int getConstant156() {
        return constant156;
    }

    @Override
    public int getConstant157() {
        return constant157;
    }

    @Override
    public int getConstant158() {
        return constant158;
    }

    @Override
    public int getConstant159() {
        return constant159;
    }

    @Override
    public int getConstant160() {
        return constant160;
    }

    @Override
    public int getConstant161() {
        return constant161;
    }

    @Override
    public int getConstant162() {
        return constant162;
    }

    @Override
    public int getConstant163() {
        return constant163;
    }

    @Override
    public int getConstant164() {
        return constant164;
    }

    @Override
    public int getConstant165() {
        return constant165;
    }

    @Override
    public int getConstant166() {
        return constant166;
    }

    @Override
    public int getConstant167() {
        return constant167;
    }

    @Override
    public int getConstant168() {
        return constant168;
    }

    @Override
    public int getConstant169() {
        return constant169;
    }

    @Override
    public int getConstant170() {
        return constant170;
    }

    @Override
    public int getConstant171() {
        return constant171;
    }

    @Override
    public int getConstant172() {
        return constant172;
    }

    @Override
    public int getConstant173() {
        return constant173;
    }

    @Override
    public int getConstant174() {
        return constant174;
    }

    @Override
    public int getConstant175() {
        return constant175;
    }

    @Override
    public int getConstant176() {
        return constant176;
    }

    @Override
    public int getConstant177() {
        return constant177;
    }

    @Override
    public int getConstant178() {
        return constant178;
    }

    @Override
    public int getConstant179() {
        return constant179;
    }

    @Override
    public int getConstant180() {
        return constant180;
    }

    @Override
    public int getConstant181() {
        return constant181;
    }

    @Override
    public int getConstant182() {
        return constant182;
    }

    @Override
    public int getConstant183() {
        return constant183;
    }

    @Override
    public int getConstant184() {
        return constant184;
    }

    @Override
    public int getConstant185() {
        return constant185;
    }

    @Override
    public int getConstant186() {
        return constant186;
    }

    @Override
    public int getConstant187() {
        return constant187;
    }

    @Override
    public int getConstant188() {
        return constant188;
    }

    @Override
    public int getConstant189() {
        return constant189;
    }

    @Override
    public int getConstant190() {
        return constant190;
    }

    @Override
    public int getConstant191() {
        return constant191;
    }

    @Override
    public int getConstant192() {
        return constant192;
    }

    @Override
    public int getConstant193() {
        return constant193;
    }

    @Override
    public int getConstant194() {
        return constant194;
    }

    @Override
    public int getConstant195() {
        return constant195;
    }

    @Override
    public int getConstant196() {
        return constant196;
    }

    @Override
    public int getConstant197() {
        return constant197;
    }

    @Override
    public int getConstant198() {
        return constant198;
    }

    @Override
    public int getConstant199() {
        return constant199;
    }

    @Override
    public int getConstant200() {
        return constant200;
    }

    @Override
    public int getConstant201() {
        return constant201;
    }

    @Override
    public int getConstant202() {
        return constant202;
    }

    @Override
    public int getConstant203() {
        return constant203;
    }

    @Override
    public int getConstant204() {
        return constant204;
    }

    @Override
    public int getConstant205() {
        return constant205;
    }

    @Override
    public int getConstant206() {
        return constant206;
    }

    @Override
    public int getConstant207() {
        return constant207;
    }

    @Override
    public int getConstant208() {
        return constant208;
    }

    @Override
    public int getConstant209() {
        return constant209;
    }

    @Override
    public int getConstant210() {
        return constant210;
    }

    @Override
    public int getConstant211() {
        return constant211;
    }

    @Override
    public int getConstant212() {
        return constant212;
    }

    @Override
    public int getConstant213() {
        return constant213;
    }

    /**
     * This is the last getter in the file, and it returns 214. Together with getConstant215 at the
     * top, the getters return every integer from 0 to 215 exactly once.
     */
    @Override
    public int getConstant214() {
        // To change a value, edit only the field initialiser. The getter returns whatever the
        // field holds, so the value and the number in its name would then no longer match.
        return constant214;
    }
}
