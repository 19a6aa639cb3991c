/*
 * Supplies 216 distinct integer codes, 0 through 215, through the ResourceIds getters. Each getter
 * hands back one private field whose value is set when the object is built, and nothing in this
 * class changes it afterwards. No getter takes arguments, computes anything or depends on another,
 * so getters can be called in any order and any number of times with the same result. The mapping
 * is not alphabetical. getSlota returns 215, and the getters after it return 0, 1, 2 and so on in
 * the order they are written, so getSlotb gives 0 and getSlotcc, written last, gives 214. To find
 * which code a getter yields, follow its return statement to its field instead of reasoning from
 * the letters in its name.
 */
package uk.co.ixtaza.config.display;

import uk.co.ixtaza.config.ResourceIds;

public class ConstantTable2 implements ResourceIds {
	/**
	 * value215 is declared before value0, but its initializer depends on no other field, so
	 * declaration order does not affect any stored value. It backs getSlota, the only getter whose
	 * result is not the next number in sequence.
	 */
	private int value215 = 215;
	/**
	 * From value0 onward each field holds the number in its own name. The fields are private and
	 * not final, and no code in this class writes them after initialization, so their values stay
	 * as set for the life of the object.
	 */
	private int value0 = 0;
	private int value1 = 1;
	private int value2 = 2;
	private int value3 = 3;
	private int value4 = 4;
	private int value5 = 5;
	private int value6 = 6;
	private int value7 = 7;
	private int value8 = 8;
	private int value9 = 9;
	private int value10 = 10;
	private int value11 = 11;
	private int value12 = 12;
	private int value13 = 13;
	private int value14 = 14;
	private int value15 = 15;
	private int value16 = 16;
	private int value17 = 17;
	private int value18 = 18;
	private int value19 = 19;
	private int value20 = 20;
	private int value21 = 21;
	private int value22 = 22;
	private int value23 = 23;
	private int value24 = 24;
	private int value25 = 25;
	private int value26 = 26;
	private int value27 = 27;
	private int value28 = 28;
	private int value29 = 29;
	private int value30 = 30;
	private int value31 = 31;
	private int value32 = 32;
	private int value33 = 33;
	private int value34 = 34;
	private int value35 = 35;
	private int value36 = 36;
	private int value37 = 37;
	private int value38 = 38;
	private int value39 = 39;
	private int value40 = 40;
	private int value41 = 41;
	private int value42 = 42;
	private int value43 = 43;
	private int value44 = 44;
	private int value45 = 45;
	private int value46 = 46;
	private int value47 = 47;
	private int value48 = 48;
	private int value49 = 49;
	/**
	 * value50 backs getSlotZ, the last single-letter getter. getSlotb through getSlotz cover 0 to
	 * 24, and getSlotA through getSlotZ cover 25 to 50.
	 */
	private int value50 = 50;
	private int value51 = 51;
	private int value52 = 52;
	private int value53 = 53;
	private int value54 = 54;
	private int value55 = 55;
	private int value56 = 56;
	private int value57 = 57;
	private int value58 = 58;
	private int value59 = 59;
	private int value60 = 60;
	private int value61 = 61;
	private int value62 = 62;
	private int value63 = 63;
	private int value64 = 64;
	private int value65 = 65;
	private int value66 = 66;
	private int value67 = 67;
	private int value68 = 68;
	private int value69 = 69;
	private int value70 = 70;
	private int value71 = 71;
	private int value72 = 72;
	private int value73 = 73;
	private int value74 = 74;
	private int value75 = 75;
	private int value76 = 76;
	private int value77 = 77;
	private int value78 = 78;
	private int value79 = 79;
	private int value80 = 80;
	private int value81 = 81;
	private int value82 = 82;
	private int value83 = 83;
	private int value84 = 84;
	private int value85 = 85;
	private int value86 = 86;
	private int value87 = 87;
	private int value88 = 88;
	private int value89 = 89;
	private int value90 = 90;
	private int value91 = 91;
	private int value92 = 92;
	private int value93 = 93;
	private int value94 = 94;
	private int value95 = 95;
	private int value96 = 96;
	private int value97 = 97;
	private int value98 = 98;
	private int value99 = 99;
	/**
	 * value100 backs getSlotaX. The aa to aZ getters form one unbroken run from 51 to 102.
	 */
	private int value100 = 100;
	private int value101 = 101;
	private int value102 = 102;
	private int value103 = 103;
	private int value104 = 104;
	private int value105 = 105;
	private int value106 = 106;
	private int value107 = 107;
	private int value108 = 108;
	private int value109 = 109;
	private int value110 = 110;
	private int value111 = 111;
	private int value112 = 112;
	private int value113 = 113;
	private int value114 = 114;
	private int value115 = 115;
	private int value116 = 116;
	private int value117 = 117;
	private int value118 = 118;
	private int value119 = 119;
	private int value120 = 120;
	private int value121 = 121;
	private int value122 = 122;
	private int value123 = 123;
	private int value124 = 124;
	private int value125 = 125;
	private int value126 = 126;
	private int value127 = 127;
	private int value128 = 128;
	private int value129 = 129;
	private int value130 = 130;
	private int value131 = 131;
	private int value132 = 132;
	private int value133 = 133;
	private int value134 = 134;
	private int value135 = 135;
	private int value136 = 136;
	private int value137 = 137;
	private int value138 = 138;
	private int value139 = 139;
	private int value140 = 140;
	private int value141 = 141;
	private int value142 = 142;
	private int value143 = 143;
	private int value144 = 144;
	private int value145 = 145;
	private int value146 = 146;
	private int value147 = 147;
	private int value148 = 148;
	private int value149 = 149;
	private int value150 = 150;
	private int value151 = 151;
	private int value152 = 152;
	private int value153 = 153;
	private int value154 = 154;
	private int value155 = 155;
	private int value156 = 156;
	private int value157 = 157;
	private int value158 = 158;
	private int value159 = 159;
	private int value160 = 160;
	private int value161 = 161;
	private int value162 = 162;
	private int value163 = 163;
	private int value164 = 164;
	private int value165 = 165;
	private int value166 = 166;
	private int value167 = 167;
	private int value168 = 168;
	private int value169 = 169;
	private int value170 = 170;
	private int value171 = 171;
	private int value172 = 172;
	private int value173 = 173;
	private int value174 = 174;
	private int value175 = 175;
	private int value176 = 176;
	private int value177 = 177;
	private int value178 = 178;
	private int value179 = 179;
	private int value180 = 180;
	private int value181 = 181;
	private int value182 = 182;
	private int value183 = 183;
	private int value184 = 184;
	private int value185 = 185;
	private int value186 = 186;
	private int value187 = 187;
	private int value188 = 188;
	private int value189 = 189;
	private int value190 = 190;
	private int value191 = 191;
	private int value192 = 192;
	private int value193 = 193;
	private int value194 = 194;
	private int value195 = 195;
	private int value196 = 196;
	private int value197 = 197;
	private int value198 = 198;
	private int value199 = 199;
	private int value200 = 200;
	private int value201 = 201;
	private int value202 = 202;
	private int value203 = 203;
	private int value204 = 204;
	private int value205 = 205;
	private int value206 = 206;
	private int value207 = 207;
	private int value208 = 208;
	private int value209 = 209;
	private int value210 = 210;
	private int value211 = 211;
	private int value212 = 212;
	private int value213 = 213;
	/**
	 * value214 is the highest sequential value and backs getSlotcc, the last getter written.
	 * Together with value215 this gives exactly one field per getter, with no value shared between
	 * two getters.
	 */
	private int value214 = 214;

	/**
	 * Returns 215, the single out-of-sequence code. It is read from the field with no computation,
	 * so callers get 215 unless this field's initializer is edited.
	 */
	@Override
	public int getSlota() {
		 return value215;
	}

	/**
	 * Returns 0, the start of the sequential run. From here each getter returns one more than the
	 * getter written before it, so getSlotc gives 1 and getSlotd gives 2.
	 */
	@Override
	public int getSlotb() {
		 return value0;
	}

	@Override
	public int getSlotc() {
		 return value1;
	}

	@Override
	public int getSlotd() {
		 return value2;
	}

	@Override
	public int getSlote() {
		 return value3;
	}

	@Override
	public int getSlotf() {
		 return value4;
	}

	@Override
	public int getSlotg() {
		 return value5;
	}

	@Override
	public int getSloth() {
		 return value6;
	}

	@Override
	public int getSloti() {
		 return value7;
	}

	@Override
	public int getSlotj() {
		 return value8;
	}

	@Override
	public int getSlotk() {
		 return value9;
	}

	@Override
	public int getSlotl() {
		 return value10;
	}

	@Override
	public int getSlotm() {
		 return value11;
	}

	@Override
	public int getSlotn() {
		 return value12;
	}

	@Override
	public int getSloto() {
		 return value13;
	}

	@Override
	public int getSlotp() {
		 return value14;
	}

	@Override
	public int getSlotq() {
		 return value15;
	}

	@Override
	public int getSlotr() {
		 return value16;
	}

	@Override
	public int getSlots() {
		 return value17;
	}

	@Override
	public int getSlott() {
		 return value18;
	}

	@Override
	public int getSlotu() {
		 return value19;
	}

	@Override
	public int getSlotv() {
		 return value20;
	}

	@Override
	public int getSlotw() {
		 return value21;
	}

	@Override
	public int getSlotx() {
		 return value22;
	}

	@Override
	public int getSloty() {
		 return value23;
	}

	@Override
	public int getSlotz() {
		 return value24;
	}

	/**
	 * The uppercase single-letter names continue the run after the lowercase ones. getSlotz gave
	 * 24, so getSlotA gives 25. Case matters: getSlota and getSlotA return 215 and 25.
	 */
	@Override
	public int getSlotA() {
		 return value25;
	}

	@Override
	public int getSlotB() {
		 return value26;
	}

	@Override
	public int getSlotC() {
		 return value27;
	}

	@Override
	public int getSlotD() {
		 return value28;
	}

	@Override
	public int getSlotE() {
		 return value29;
	}

	@Override
	public int getSlotF() {
		 return value30;
	}

	@Override
	public int getSlotG() {
		 return value31;
	}

	@Override
	public int getSlotH() {
		 return value32;
	}

	@Override
	public int getSlotI() {
		 return value33;
	}

	@Override
	public int getSlotJ() {
		 return value34;
	}

	@Override
	public int getSlotK() {
		 return value35;
	}

	@Override
	public int getSlotL() {
		 return value36;
	}

	@Override
	public int getSlotM() {
		 return value37;
	}

	@Override
	public int getSlotN() {
		 return value38;
	}

	@Override
	public int getSlotO() {
		 return value39;
	}

	@Override
	public int getSlotP() {
		 return value40;
	}

	@Override
	public int getSlotQ() {
		 return value41;
	}

	@Override
	public int getSlotR() {
		 return value42;
	}

	@Override
	public int getSlotS() {
		 return value43;
	}

	@Override
	public int getSlotT() {
		 return value44;
	}

	@Override
	public int getSlotU() {
		 return value45;
	}

	@Override
	public int getSlotV() {
		 return value46;
	}

	@Override
	public int getSlotW() {
		 return value47;
	}

	@Override
	public int getSlotX() {
		 return value48;
	}

	@Override
	public int getSlotY() {
		 return value49;
	}

	@Override
	public int getSlotZ() {
		 return value50;
	}

	/**
	 * First two-letter getter. It returns 51, directly after getSlotZ's 50.
	 */
	@Override
	public int getSlotaa() {
		 return value51;
	}

	@Override
	public int getSlotab() {
		 return value52;
	}

	@Override
	public int getSlotac() {
		 return value53;
	}

	@Override
	public int getSlotad() {
		 return value54;
	}

	@Override
	public int getSlotae() {
		 return value55;
	}

	@Override
	public int getSlotaf() {
		 return value56;
	}

	@Override
	public int getSlotag() {
		 return value57;
	}

	@Override
	public int getSlotah() {
		 return value58;
	}

	@Override
	public int getSlotai() {
		 return value59;
	}

	@Override
	public int getSlotaj() {
		 return value60;
	}

	@Override
	public int getSlotak() {
		 return value61;
	}

	@Override
	public int getSlotal() {
		 return value62;
	}

	@Override
	public int getSlotam() {
		 return value63;
	}

	@Override
	public int getSlotan() {
		 return value64;
	}

	@Override
	public int getSlotao() {
		 return value65;
	}

	@Override
	public int getSlotap() {
		 return value66;
	}

	@Override
	public int getSlotaq() {
		 return value67;
	}

	@Override
	public int getSlotar() {
		 return value68;
	}

	@Override
	public int getSlotas() {
		 return value69;
	}

	@Override
	public int getSlotat() {
		 return value70;
	}

	@Override
	public int getSlotau() {
		 return value71;
	}

	@Override
	public int getSlotav() {
		 return value72;
	}

	@Override
	public int getSlotaw() {
		 return value73;
	}

	@Override
	public int getSlotax() {
		 return value74;
	}

	@Override
	public int getSlotay() {
		 return value75;
	}

	@Override
	public int getSlotaz() {
		 return value76;
	}

	/**
	 * Returns 77. As with the single letters, the lowercase second letters come first (aa to az
	 * give 51 to 76) and the uppercase ones follow (aA to aZ give 77 to 102).
	 */
	@Override
	public int getSlotaA() {
		 return value77;
	}

	@Override
	public int getSlotaB() {
		 return value78;
	}

	@Override
	public int getSlotaC() {
		 return value79;
	}

	@Override
	public int getSlotaD() {
		 return value80;
	}

	@Override
	public int getSlotaE() {
		 return value81;
	}

	@Override
	public int getSlotaF() {
		 return value82;
	}

	@Override
	public int getSlotaG() {
		 return value83;
	}

	@Override
	public int getSlotaH() {
		 return value84;
	}

	@Override
	public int getSlotaI() {
		 return value85;
	}

	@Override
	public int getSlotaJ() {
		 return value86;
	}

	@Override
	public int getSlotaK() {
		 return value87;
	}

	@Override
	public int getSlotaL() {
		 return value88;
	}

	@Override
	public int getSlotaM() {
		 return value89;
	}

	@Override
	public int getSlotaN() {
		 return value90;
	}

	@Override
	public int getSlotaO() {
		 return value91;
	}

	@Override
	public int getSlotaP() {
		 return value92;
	}

	@Override
	public int getSlotaQ() {
		 return value93;
	}

	@Override
	public int getSlotaR() {
		 return value94;
	}

	@Override
	public int getSlotaS() {
		 return value95;
	}

	@Override
	public int getSlotaT() {
		 return value96;
	}

	@Override
	public int getSlotaU() {
		 return value97;
	}

	@Override
	public int getSlotaV() {
		 return value98;
	}

	@Override
	public int getSlotaW() {
		 return value99;
	}

	@Override
	public int getSlotaX() {
		 return value100;
	}

	@Override
	public int getSlotaY() {
		 return value101;
	}

	@Override
	public int getSlotaZ() {
		 return value102;
	}

	/**
	 * Returns 103. The b-prefixed names are split. ba, bd and bF through bU appear here with 103
	 * to 120. bb, bc, be through bE and bV through bZ appear later with 178 to 211.
	 */
	@Override
	public int getSlotba() {
		 return value103;
	}

	@Override
	public int getSlotbd() {
		 return value104;
	}

	@Override
	public int getSlotbF() {
		 return value105;
	}

	@Override
	public int getSlotbG() {
		 return value106;
	}

	@Override
	public int getSlotbH() {
		 return value107;
	}

	@Override
	public int getSlotbI() {
		 return value108;
	}

	@Override
	public int getSlotbJ() {
		 return value109;
	}

	@Override
	public int getSlotbK() {
		 return value110;
	}

	@Override
	public int getSlotbL() {
		 return value111;
	}

	@Override
	public int getSlotbM() {
		 return value112;
	}

	@Override
	public int getSlotbN() {
		 return value113;
	}

	@Override
	public int getSlotbO() {
		 return value114;
	}

	@Override
	public int getSlotbP() {
		 return value115;
	}

	@Override
	public int getSlotbQ() {
		 return value116;
	}

	@Override
	public int getSlotbR() {
		 return value117;
	}

	@Override
	public int getSlotbS() {
		 return value118;
	}

	@Override
	public int getSlotbT() {
		 return value119;
	}

	@Override
	public int getSlotbU() {
		 return value120;
	}

	/**
	 * Returns 121. The c run starts at cd here and goes through cZ at 169. ca, cb and cc come at
	 * the end of the class with 212 to 214.
	 */
	@Override
	public int getSlotcd() {
		 return value121;
	}

	@Override
	public int getSlotce() {
		 return value122;
	}

	@Override
	public int getSlotcf() {
		 return value123;
	}

	@Override
	public int getSlotcg() {
		 return value124;
	}

	@Override
	public int getSlotch() {
		 return value125;
	}

	@Override
	public int getSlotci() {
		 return value126;
	}

	@Override
	public int getSlotcj() {
		 return value127;
	}

	@Override
	public int getSlotck() {
		 return value128;
	}

	@Override
	public int getSlotcl() {
		 return value129;
	}

	@Override
	public int getSlotcm() {
		 return value130;
	}

	@Override
	public int getSlotcn() {
		 return value131;
	}

	@Override
	public int getSlotco() {
		 return value132;
	}

	@Override
	public int getSlotcp() {
		 return value133;
	}

	@Override
	public int getSlotcq() {
		 return value134;
	}

	@Override
	public int getSlotcr() {
		 return value135;
	}

	@Override
	public int getSlotcs() {
		 return value136;
	}

	@Override
	public int getSlotct() {
		 return value137;
	}

	@Override
	public int getSlotcu() {
		 return value138;
	}

	@Override
	public int getSlotcv() {
		 return value139;
	}

	@Override
	public int getSlotcw() {
		 return value140;
	}

	@Override
	public int getSlotcx() {
		 return value141;
	}

	@Override
	public int getSlotcy() {
		 return value142;
	}

	@Override
	public int getSlotcz() {
		 return value143;
	}

	/**
	 * Returns 144. getSlotcz gave 143, so again uppercase follows lowercase, up to getSlotcZ at
	 * 169.
	 */
	@Override
	public int getSlotcA() {
		 return value144;
	}

	@Override
	public int getSlotcB() {
		 return value145;
	}

	@Override
	public int getSlotcC() {
		 return value146;
	}

	@Override
	public int getSlotcD() {
		 return value147;
	}

	@Override
	public int getSlotcE() {
		 return value148;
	}

	@Override
	public int getSlotcF() {
		 return value149;
	}

	@Override
	public int getSlotcG() {
		 return value150;
	}

	@Override
	public int getSlotcH() {
		 return value151;
	}

	@Override
	public int getSlotcI() {
		 return value152;
	}

	@Override
	public int getSlotcJ() {
		 return value153;
	}

	@Override
	public int getSlotcK() {
		 return value154;
	}

	@Override
	public int getSlotcL() {
		 return value155;
	}

	@Override
	public int getSlotcM() {
		 return value156;
	}

	@Override
	public int getSlotcN() {
		 return value157;
	}

	@Override
	public int getSlotcO() {
		 return value158;
	}

	@Override
	public int getSlotcP() {
		 return value159;
	}

	@Override
	public int getSlotcQ() {
		 return value160;
	}

	@Override
	public int getSlotcR() {
		 return value161;
	}

	@Override
	public int getSlotcS() {
		 return value162;
	}

	@Override
	public int getSlotcT() {
		 return value163;
	}

	@Override
	public int getSlotcU() {
		 return value164;
	}

	@Override
	public int getSlotcV() {
		 return value165;
	}

	@Override
	public int getSlotcW() {
		 return value166;
	}

	@Override
	public int getSlotcX() {
		 return value167;
	}

	@Override
	public int getSlotcY() {
		 return value168;
	}

	@Override
	public int getSlotcZ() {
		 return value169;
	}

	/**
	 * Returns 170. da through dh cover 170 to 177 and are the only d-prefixed getters. In the
	 * code, dh's 177 is directly followed by getSlotbb's 178.
	 */
	@Override
	public int getSlotda() {
		 return value170;
	}

	@Override
	public int getSlotdb() {
		 return value171;
	}

	@Override
	public int getSlotdc() {
		 return value172;
	}

	@Override
	public int getSlotdd() {
		 return value173;
	}

	@Override
	public int getSlotde() {
		 return value174;
	}

	@Override
	public int getSlotdf() {
		 return value175;
	}

	@Override
	public int getSlotdg() {
		 return value176;
	}

	@Override
	public int getSlotdh() {
		 return value177;
	}

	/**
	 * Returns 178 and resumes the b-prefixed names skipped earlier. A lookup by name alone would
	 * wrongly expect this value to sit next to getSlotba's 103.
	 */
	@Override
	public int getSlotbb() {
		 return value178;
	}

	@Override
	public int getSlotbc() {
		 return value179;
	}

	@Override
	public int getSlotbe() {
		 return value180;
	}

	@Override
	public int getSlotbf() {
		 return value181;
	}

	@Override
	public int getSlotbg() {
		 return value182;
	}

	@Override
	public int getSlotbh() {
		 return value183;
	}

	@Override
	public int getSlotbi() {
		 return value184;
	}

	@Override
	public int getSlotbj() {
		 return value185;
	}

	@Override
	public int getSlotbk() {
		 return value186;
	}

	@Override
	public int getSlotbl() {
		 return value187;
	}

	@Override
	public int getSlotbm() {
		 return value188;
	}

	@Override
	public int getSlotbn() {
		 return value189;
	}

	@Override
	public int getSlotbo() {
		 return value190;
	}

	@Override
	public int getSlotbp() {
		 return value191;
	}

	@Override
	public int getSlotbq() {
		 return value192;
	}

	@Override
	public int getSlotbr() {
		 return value193;
	}

	@Override
	public int getSlotbs() {
		 return value194;
	}

	@Override
	public int getSlotbt() {
		 return value195;
	}

	@Override
	public int getSlotbu() {
		 return value196;
	}

	@Override
	public int getSlotbv() {
		 return value197;
	}

	@Override
	public int getSlotbw() {
		 return value198;
	}

	@Override
	public int getSlotbx() {
		 return value199;
	}

	@Override
	public int getSlotby() {
		 return value200;
	}

	@Override
	public int getSlotbz() {
		 return value201;
	}

	/**
	 * Returns 202. The uppercase b names in this stretch stop at bE with 206, because bF through
	 * bU were already written earlier with 105 to 120.
	 */
	@Override
	public int getSlotbA() {
		 return value202;
	}

	@Override
	public int getSlotbB() {
		 return value203;
	}

	@Override
	public int getSlotbC() {
		 return value204;
	}

	@Override
	public int getSlotbD() {
		 return value205;
	}

	@Override
	public int getSlotbE() {
		 return value206;
	}

	/**
	 * Returns 207, following getSlotbE's 206. It skips the bF to bU names written earlier, so the
	 * values stay contiguous even though the names jump.
	 */
	@Override
	public int getSlotbV() {
		 return value207;
	}

	@Override
	public int getSlotbW() {
		 return value208;
	}

	@Override
	public int getSlotbX() {
		 return value209;
	}

	@Override
	public int getSlotbY() {
		 return value210;
	}

	@Override
	public int getSlotbZ() {
		 return value211;
	}

	/**
	 * Returns 212. ca, cb and cc are written last, after all other c names, and close the run at
	 * 214.
	 */
	@Override
	public int getSlotca() {
		 return value212;
	}

	@Override
	public int getSlotcb() {
		 return value213;
	}

	/**
	 * Returns 214, the largest value in the sequential run. With it, each of 0 through 215 is
	 * returned by exactly one getter, so no two getters here report the same code.
	 */
	@Override
	public int getSlotcc() {
		 return value214;
	}

}
