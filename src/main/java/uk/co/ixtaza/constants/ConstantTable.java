/*
 * Supplies the ResourceIds getters with fixed int values, each taken from a private field of this
 * object. The 216 fields get their values from their initializers when an instance is constructed.
 * Each getter returns one field unchanged, with no branch, arithmetic or other call. No code in
 * the class writes a field after construction, so repeated calls on one instance return the same
 * number, and the getters can be called in any order. Getters are paired with fields by the method
 * list, not by the alphabetical order of the suffixes, so a value must be read from the getter
 * body rather than worked out from the name.
 */
package uk.co.ixtaza.constants;

import uk.co.ixtaza.config.ResourceIds;

/**
 * Fixed table of integer values, each exposed through its own getter.
 */
public class ConstantTable implements ResourceIds {

    /**
     * Every field holds the number in its own name; each getter returns the same value as
     * ConstantTable2's getter of that name. This field is declared first, but its position does
     * not matter: the fields are independent and nothing in this class reads them by order.
     */
    private int constant215 = 215;
    /**
     * The initializers run as part of each constructor call, before the new object is handed back,
     * so any getter called on a built instance sees these numbers and not the int default of zero.
     * None of the fields is static, so each instance carries its own copies.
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
    /**
     * All values are small non-negative ints, from 0 up to 215. No getter result can be negative,
     * and none comes near int overflow.
     */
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
    /**
     * Adding a field here changes nothing a caller sees until some getter returns it, because the
     * getter bodies are the only code that reads these fields.
     */
    private int constant214 = 214;

    /**
     * Although its suffix comes first, getSlota returns the largest value, 215. The run that
     * starts at 0 begins with getSlotb instead.
     */
    @Override
    public int getSlota() {
        return constant215;
    }

    @Override
    public int getSlotb() {
        // A single lowercase suffix maps to its alphabet position minus two. For example, b, the
        // second letter, gives 0; c gives 1; and z, the twenty-sixth, gives 24 in getSlotz below.
        return constant0;
    }

    @Override
    public int getSlotc() {
        return constant1;
    }

    @Override
    public int getSlotd() {
        return constant2;
    }

    @Override
    public int getSlote() {
        return constant3;
    }

    @Override
    public int getSlotf() {
        return constant4;
    }

    @Override
    public int getSlotg() {
        return constant5;
    }

    @Override
    public int getSloth() {
        return constant6;
    }

    @Override
    public int getSloti() {
        return constant7;
    }

    @Override
    public int getSlotj() {
        return constant8;
    }

    @Override
    public int getSlotk() {
        // k is the eleventh letter, so getSlotk returns 11 - 2 = 9, the value of the constant9
        // field read here.
        return constant9;
    }

    @Override
    public int getSlotl() {
        return constant10;
    }

    @Override
    public int getSlotm() {
        return constant11;
    }

    @Override
    public int getSlotn() {
        return constant12;
    }

    @Override
    public int getSloto() {
        return constant13;
    }

    @Override
    public int getSlotp() {
        return constant14;
    }

    @Override
    public int getSlotq() {
        return constant15;
    }

    @Override
    public int getSlotr() {
        return constant16;
    }

    @Override
    public int getSlots() {
        return constant17;
    }

    @Override
    public int getSlott() {
        return constant18;
    }

    @Override
    public int getSlotu() {
        return constant19;
    }

    @Override
    public int getSlotv() {
        return constant20;
    }

    @Override
    public int getSlotw() {
        return constant21;
    }

    @Override
    public int getSlotx() {
        return constant22;
    }

    @Override
    public int getSloty() {
        return constant23;
    }

    @Override
    public int getSlotz() {
        return constant24;
    }

    /**
     * Single uppercase suffixes continue straight after z, starting with A at 25. Each later
     * letter adds one, so an uppercase letter's value is its alphabet position plus 24, ending
     * with Z at 50.
     */
    @Override
    public int getSlotA() {
        return constant25;
    }

    @Override
    public int getSlotB() {
        return constant26;
    }

    @Override
    public int getSlotC() {
        return constant27;
    }

    @Override
    public int getSlotD() {
        return constant28;
    }

    @Override
    public int getSlotE() {
        return constant29;
    }

    @Override
    public int getSlotF() {
        return constant30;
    }

    @Override
    public int getSlotG() {
        return constant31;
    }

    @Override
    public int getSlotH() {
        return constant32;
    }

    @Override
    public int getSlotI() {
        return constant33;
    }

    @Override
    public int getSlotJ() {
        return constant34;
    }

    @Override
    public int getSlotK() {
        return constant35;
    }

    @Override
    public int getSlotL() {
        return constant36;
    }

    @Override
    public int getSlotM() {
        return constant37;
    }

    @Override
    public int getSlotN() {
        return constant38;
    }

    @Override
    public int getSlotO() {
        return constant39;
    }

    @Override
    public int getSlotP() {
        return constant40;
    }

    @Override
    public int getSlotQ() {
        return constant41;
    }

    /**
     * R is the eighteenth letter, giving 18 + 24 = 42, which is the value constant42 holds.
     */
    @Override
    public int getSlotR() {
        return constant42;
    }

    @Override
    public int getSlotS() {
        return constant43;
    }

    @Override
    public int getSlotT() {
        return constant44;
    }

    @Override
    public int getSlotU() {
        return constant45;
    }

    @Override
    public int getSlotV() {
        return constant46;
    }

    @Override
    public int getSlotW() {
        return constant47;
    }

    @Override
    public int getSlotX() {
        return constant48;
    }

    @Override
    public int getSlotY() {
        return constant49;
    }

    @Override
    public int getSlotZ() {
        return constant50;
    }

    /**
     * Two-letter suffixes that start with a begin at 51 and repeat the single-letter order, all
     * lowercase second letters first and then uppercase. So aa is 51, az is 76, aA is 77 and aZ is
     * 102.
     */
    @Override
    public int getSlotaa() {
        return constant51;
    }

    @Override
    public int getSlotab() {
        return constant52;
    }

    @Override
    public int getSlotac() {
        return constant53;
    }

    @Override
    public int getSlotad() {
        return constant54;
    }

    @Override
    public int getSlotae() {
        return constant55;
    }

    @Override
    public int getSlotaf() {
        return constant56;
    }

    @Override
    public int getSlotag() {
        return constant57;
    }

    @Override
    public int getSlotah() {
        return constant58;
    }

    @Override
    public int getSlotai() {
        return constant59;
    }

    @Override
    public int getSlotaj() {
        return constant60;
    }

    @Override
    public int getSlotak() {
        return constant61;
    }

    @Override
    public int getSlotal() {
        return constant62;
    }

    @Override
    public int getSlotam() {
        return constant63;
    }

    @Override
    public int getSlotan() {
        return constant64;
    }

    @Override
    public int getSlotao() {
        return constant65;
    }

    @Override
    public int getSlotap() {
        return constant66;
    }

    @Override
    public int getSlotaq() {
        return constant67;
    }

    @Override
    public int getSlotar() {
        return constant68;
    }

    @Override
    public int getSlotas() {
        return constant69;
    }

    /**
     * t is the twentieth letter, so getSlotat returns 51 + 19 = 70, matching constant70.
     */
    @Override
    public int getSlotat() {
        return constant70;
    }

    @Override
    public int getSlotau() {
        return constant71;
    }

    @Override
    public int getSlotav() {
        return constant72;
    }

    @Override
    public int getSlotaw() {
        return constant73;
    }

    @Override
    public int getSlotax() {
        return constant74;
    }

    @Override
    public int getSlotay() {
        return constant75;
    }

    @Override
    public int getSlotaz() {
        return constant76;
    }

    @Override
    public int getSlotaA() {
        return constant77;
    }

    @Override
    public int getSlotaB() {
        return constant78;
    }

    @Override
    public int getSlotaC() {
        return constant79;
    }

    @Override
    public int getSlotaD() {
        return constant80;
    }

    @Override
    public int getSlotaE() {
        return constant81;
    }

    @Override
    public int getSlotaF() {
        return constant82;
    }

    @Override
    public int getSlotaG() {
        return constant83;
    }

    @Override
    public int getSlotaH() {
        return constant84;
    }

    @Override
    public int getSlotaI() {
        return constant85;
    }

    @Override
    public int getSlotaJ() {
        return constant86;
    }

    @Override
    public int getSlotaK() {
        return constant87;
    }

    @Override
    public int getSlotaL() {
        return constant88;
    }

    @Override
    public int getSlotaM() {
        return constant89;
    }

    @Override
    public int getSlotaN() {
        return constant90;
    }

    /**
     * O is the fifteenth uppercase letter and aA is 77, so getSlotaO returns 77 + 14 = 91.
     */
    @Override
    public int getSlotaO() {
        return constant91;
    }

    @Override
    public int getSlotaP() {
        return constant92;
    }

    @Override
    public int getSlotaQ() {
        return constant93;
    }

    @Override
    public int getSlotaR() {
        return constant94;
    }

    @Override
    public int getSlotaS() {
        return constant95;
    }

    @Override
    public int getSlotaT() {
        return constant96;
    }

    @Override
    public int getSlotaU() {
        return constant97;
    }

    @Override
    public int getSlotaV() {
        return constant98;
    }

    @Override
    public int getSlotaW() {
        return constant99;
    }

    @Override
    public int getSlotaX() {
        return constant100;
    }

    @Override
    public int getSlotaY() {
        return constant101;
    }

    @Override
    public int getSlotaZ() {
        return constant102;
    }

    /**
     * The b suffixes do not follow the pattern of the a suffixes. After ba at 103 the list jumps
     * to bd at 104, while bb and bc appear much further down with 178 and 179.
     */
    @Override
    public int getSlotba() {
        return constant103;
    }

    @Override
    public int getSlotbd() {
        return constant104;
    }

    /**
     * bF comes right after bd, at 105, skipping be through bz and bA through bE, which are defined
     * later with 180 to 206. The run that starts at bF ends at bU with 120.
     */
    @Override
    public int getSlotbF() {
        return constant105;
    }

    @Override
    public int getSlotbG() {
        return constant106;
    }

    @Override
    public int getSlotbH() {
        return constant107;
    }

    @Override
    public int getSlotbI() {
        return constant108;
    }

    @Override
    public int getSlotbJ() {
        return constant109;
    }

    @Override
    public int getSlotbK() {
        return constant110;
    }

    @Override
    public int getSlotbL() {
        return constant111;
    }

    @Override
    public int getSlotbM() {
        return constant112;
    }

    @Override
    public int getSlotbN() {
        return constant113;
    }

    @Override
    public int getSlotbO() {
        return constant114;
    }

    /**
     * F is the sixth letter and P the sixteenth, so getSlotbP returns 105 + 10 = 115.
     */
    @Override
    public int getSlotbP() {
        return constant115;
    }

    @Override
    public int getSlotbQ() {
        return constant116;
    }

    @Override
    public int getSlotbR() {
        return constant117;
    }

    @Override
    public int getSlotbS() {
        return constant118;
    }

    @Override
    public int getSlotbT() {
        return constant119;
    }

    @Override
    public int getSlotbU() {
        return constant120;
    }

    /**
     * The c suffixes start at cd with 121, not at ca. The getters ca, cb and cc come last in the
     * class and return 212, 213 and 214. From cd, the lowercase run ends at cz with 143.
     */
    @Override
    public int getSlotcd() {
        return constant121;
    }

    @Override
    public int getSlotce() {
        return constant122;
    }

    @Override
    public int getSlotcf() {
        return constant123;
    }

    @Override
    public int getSlotcg() {
        return constant124;
    }

    @Override
    public int getSlotch() {
        return constant125;
    }

    @Override
    public int getSlotci() {
        return constant126;
    }

    @Override
    public int getSlotcj() {
        return constant127;
    }

    @Override
    public int getSlotck() {
        return constant128;
    }

    @Override
    public int getSlotcl() {
        return constant129;
    }

    @Override
    public int getSlotcm() {
        return constant130;
    }

    @Override
    public int getSlotcn() {
        return constant131;
    }

    @Override
    public int getSlotco() {
        return constant132;
    }

    @Override
    public int getSlotcp() {
        return constant133;
    }

    @Override
    public int getSlotcq() {
        return constant134;
    }

    @Override
    public int getSlotcr() {
        return constant135;
    }

    @Override
    public int getSlotcs() {
        return constant136;
    }

    @Override
    public int getSlotct() {
        return constant137;
    }

    @Override
    public int getSlotcu() {
        return constant138;
    }

    @Override
    public int getSlotcv() {
        return constant139;
    }

    @Override
    public int getSlotcw() {
        return constant140;
    }

    @Override
    public int getSlotcx() {
        return constant141;
    }

    @Override
    public int getSlotcy() {
        return constant142;
    }

    @Override
    public int getSlotcz() {
        return constant143;
    }

    /**
     * The uppercase c suffixes start one past cz: cA returns 144 and cZ returns 169. For example,
     * cR, the eighteenth, returns 144 + 17 = 161.
     */
    @Override
    public int getSlotcA() {
        return constant144;
    }

    @Override
    public int getSlotcB() {
        return constant145;
    }

    @Override
    public int getSlotcC() {
        return constant146;
    }

    @Override
    public int getSlotcD() {
        return constant147;
    }

    @Override
    public int getSlotcE() {
        return constant148;
    }

    @Override
    public int getSlotcF() {
        return constant149;
    }

    @Override
    public int getSlotcG() {
        return constant150;
    }

    @Override
    public int getSlotcH() {
        return constant151;
    }

    @Override
    public int getSlotcI() {
        return constant152;
    }

    /**
     * J is the tenth letter, so getSlotcJ returns 144 + 9 = 153, the value of constant153.
     */
    @Override
    public int getSlotcJ() {
        return constant153;
    }

    @Override
    public int getSlotcK() {
        return constant154;
    }

    @Override
    public int getSlotcL() {
        return constant155;
    }

    @Override
    public int getSlotcM() {
        return constant156;
    }

    @Override
    public int getSlotcN() {
        return constant157;
    }

    @Override
    public int getSlotcO() {
        return constant158;
    }

    @Override
    public int getSlotcP() {
        return constant159;
    }

    @Override
    public int getSlotcQ() {
        return constant160;
    }

    @Override
    public int getSlotcR() {
        return constant161;
    }

    @Override
    public int getSlotcS() {
        return constant162;
    }

    @Override
    public int getSlotcT() {
        return constant163;
    }

    @Override
    public int getSlotcU() {
        return constant164;
    }

    @Override
    public int getSlotcV() {
        return constant165;
    }

    @Override
    public int getSlotcW() {
        return constant166;
    }

    @Override
    public int getSlotcX() {
        return constant167;
    }

    @Override
    public int getSlotcY() {
        return constant168;
    }

    @Override
    public int getSlotcZ() {
        return constant169;
    }

    /**
     * The d suffixes run from da at 170 to dh at 177, and the class defines no d suffix after dh.
     * The getters that follow go back to the b suffixes that were left out earlier.
     */
    @Override
    public int getSlotda() {
        return constant170;
    }

    @Override
    public int getSlotdb() {
        return constant171;
    }

    @Override
    public int getSlotdc() {
        return constant172;
    }

    @Override
    public int getSlotdd() {
        return constant173;
    }

    @Override
    public int getSlotde() {
        return constant174;
    }

    @Override
    public int getSlotdf() {
        return constant175;
    }

    @Override
    public int getSlotdg() {
        return constant176;
    }

    @Override
    public int getSlotdh() {
        return constant177;
    }

    /**
     * getSlotbb returns 178 even though getSlotba above returns 103. This is a concrete case of a
     * value that cannot be inferred from a neighbouring name.
     */
    @Override
    public int getSlotbb() {
        return constant178;
    }

    @Override
    public int getSlotbc() {
        return constant179;
    }

    /**
     * be is 180 because bd was already given 104 above. From here each lowercase letter adds one,
     * so bz returns 201.
     */
    @Override
    public int getSlotbe() {
        return constant180;
    }

    @Override
    public int getSlotbf() {
        return constant181;
    }

    @Override
    public int getSlotbg() {
        return constant182;
    }

    @Override
    public int getSlotbh() {
        return constant183;
    }

    @Override
    public int getSlotbi() {
        return constant184;
    }

    @Override
    public int getSlotbj() {
        return constant185;
    }

    @Override
    public int getSlotbk() {
        return constant186;
    }

    @Override
    public int getSlotbl() {
        return constant187;
    }

    @Override
    public int getSlotbm() {
        return constant188;
    }

    /**
     * n is nine letters after e, so getSlotbn returns 180 + 9 = 189, the value of constant189.
     */
    @Override
    public int getSlotbn() {
        return constant189;
    }

    @Override
    public int getSlotbo() {
        return constant190;
    }

    @Override
    public int getSlotbp() {
        return constant191;
    }

    @Override
    public int getSlotbq() {
        return constant192;
    }

    @Override
    public int getSlotbr() {
        return constant193;
    }

    @Override
    public int getSlotbs() {
        return constant194;
    }

    /**
     * t is fifteen letters after e, so getSlotbt returns 180 + 15 = 195.
     */
    @Override
    public int getSlotbt() {
        return constant195;
    }

    @Override
    public int getSlotbu() {
        return constant196;
    }

    @Override
    public int getSlotbv() {
        return constant197;
    }

    @Override
    public int getSlotbw() {
        return constant198;
    }

    @Override
    public int getSlotbx() {
        return constant199;
    }

    @Override
    public int getSlotby() {
        return constant200;
    }

    @Override
    public int getSlotbz() {
        return constant201;
    }

    /**
     * bA, at 202, continues straight after bz at 201. This uppercase run stops at bE with 206,
     * because bF to bU were already given 105 to 120 earlier.
     */
    @Override
    public int getSlotbA() {
        return constant202;
    }

    @Override
    public int getSlotbB() {
        return constant203;
    }

    @Override
    public int getSlotbC() {
        return constant204;
    }

    @Override
    public int getSlotbD() {
        return constant205;
    }

    @Override
    public int getSlotbE() {
        return constant206;
    }

    /**
     * bV to bZ cover the uppercase b suffixes left after bU and return 207 to 211.
     */
    @Override
    public int getSlotbV() {
        return constant207;
    }

    @Override
    public int getSlotbW() {
        return constant208;
    }

    @Override
    public int getSlotbX() {
        return constant209;
    }

    @Override
    public int getSlotbY() {
        return constant210;
    }

    @Override
    public int getSlotbZ() {
        return constant211;
    }

    /**
     * ca and cb, with 212 and 213, fill the gap left before cd, which was given 121.
     */
    @Override
    public int getSlotca() {
        return constant212;
    }

    @Override
    public int getSlotcb() {
        return constant213;
    }

    /**
     * This is the last getter in the file, and it returns 214. Together with getSlota at the
     * top, the getters return every integer from 0 to 215 exactly once.
     */
    @Override
    public int getSlotcc() {
        // Like every other getter, this is a single field read with no branch or call, so it
        // cannot throw. Because no two getters share a value, a returned number points back to
        // exactly one getter.
        return constant214;
    }
}
