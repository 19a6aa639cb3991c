package uk.co.ixtaza.slot.impl;

import uk.co.ixtaza.config.ResourceIds;

/**
 * Supplies the ResourceIds slot values. Every getSlotN returns the int N, covering 0 through 215
 * with no gaps and no repeats, so 216 distinct values in all. The fields are private and nothing
 * in this class assigns them after their initializers, so every instance returns the same numbers.
 */
public class DefaultSlotTable implements ResourceIds
{
	/**
	 * slot215 is declared ahead of slot0, but its place in the list has no effect on its value.
	 * Field initializers run in textual order, and none of them reads another field, so reordering
	 * these lines changes nothing.
	 */
	private int slot215 = 215;
	/**
	 * From here the fields run 0 to 214 with each name matching its value. Callers see only the
	 * getters, so if a value here ever stopped matching its suffix, that mismatch would reach
	 * every caller without a compile error.
	 */
	private int slot0 = 0;
	private int slot1 = 1;
	private int slot2 = 2;
	private int slot3 = 3;
	private int slot4 = 4;
	private int slot5 = 5;
	private int slot6 = 6;
	private int slot7 = 7;
	private int slot8 = 8;
	private int slot9 = 9;
	private int slot10 = 10;
	private int slot11 = 11;
	private int slot12 = 12;
	private int slot13 = 13;
	private int slot14 = 14;
	private int slot15 = 15;
	private int slot16 = 16;
	private int slot17 = 17;
	private int slot18 = 18;
	private int slot19 = 19;
	private int slot20 = 20;
	private int slot21 = 21;
	private int slot22 = 22;
	private int slot23 = 23;
	private int slot24 = 24;
	private int slot25 = 25;
	private int slot26 = 26;
	private int slot27 = 27;
	private int slot28 = 28;
	private int slot29 = 29;
	private int slot30 = 30;
	private int slot31 = 31;
	private int slot32 = 32;
	private int slot33 = 33;
	private int slot34 = 34;
	private int slot35 = 35;
	private int slot36 = 36;
	private int slot37 = 37;
	private int slot38 = 38;
	private int slot39 = 39;
	private int slot40 = 40;
	private int slot41 = 41;
	private int slot42 = 42;
	private int slot43 = 43;
	private int slot44 = 44;
	private int slot45 = 45;
	private int slot46 = 46;
	private int slot47 = 47;
	private int slot48 = 48;
	private int slot49 = 49;
	private int slot50 = 50;
	private int slot51 = 51;
	private int slot52 = 52;
	private int slot53 = 53;
	private int slot54 = 54;
	private int slot55 = 55;
	private int slot56 = 56;
	private int slot57 = 57;
	private int slot58 = 58;
	private int slot59 = 59;
	private int slot60 = 60;
	private int slot61 = 61;
	private int slot62 = 62;
	private int slot63 = 63;
	private int slot64 = 64;
	private int slot65 = 65;
	private int slot66 = 66;
	private int slot67 = 67;
	private int slot68 = 68;
	private int slot69 = 69;
	private int slot70 = 70;
	private int slot71 = 71;
	private int slot72 = 72;
	private int slot73 = 73;
	private int slot74 = 74;
	private int slot75 = 75;
	private int slot76 = 76;
	private int slot77 = 77;
	private int slot78 = 78;
	private int slot79 = 79;
	private int slot80 = 80;
	private int slot81 = 81;
	private int slot82 = 82;
	private int slot83 = 83;
	private int slot84 = 84;
	private int slot85 = 85;
	private int slot86 = 86;
	private int slot87 = 87;
	private int slot88 = 88;
	private int slot89 = 89;
	private int slot90 = 90;
	private int slot91 = 91;
	private int slot92 = 92;
	private int slot93 = 93;
	private int slot94 = 94;
	private int slot95 = 95;
	private int slot96 = 96;
	private int slot97 = 97;
	private int slot98 = 98;
	private int slot99 = 99;
	private int slot100 = 100;
	private int slot101 = 101;
	private int slot102 = 102;
	private int slot103 = 103;
	private int slot104 = 104;
	private int slot105 = 105;
	private int slot106 = 106;
	private int slot107 = 107;
	private int slot108 = 108;
	private int slot109 = 109;
	private int slot110 = 110;
	private int slot111 = 111;
	private int slot112 = 112;
	private int slot113 = 113;
	private int slot114 = 114;
	private int slot115 = 115;
	private int slot116 = 116;
	private int slot117 = 117;
	private int slot118 = 118;
	private int slot119 = 119;
	private int slot120 = 120;
	private int slot121 = 121;
	private int slot122 = 122;
	private int slot123 = 123;
	private int slot124 = 124;
	private int slot125 = 125;
	private int slot126 = 126;
	private int slot127 = 127;
	private int slot128 = 128;
	private int slot129 = 129;
	private int slot130 = 130;
	private int slot131 = 131;
	private int slot132 = 132;
	private int slot133 = 133;
	private int slot134 = 134;
	private int slot135 = 135;
	private int slot136 = 136;
	private int slot137 = 137;
	private int slot138 = 138;
	private int slot139 = 139;
	private int slot140 = 140;
	private int slot141 = 141;
	private int slot142 = 142;
	private int slot143 = 143;
	private int slot144 = 144;
	private int slot145 = 145;
	private int slot146 = 146;
	private int slot147 = 147;
	private int slot148 = 148;
	private int slot149 = 149;
	private int slot150 = 150;
	private int slot151 = 151;
	private int slot152 = 152;
	private int slot153 = 153;
	private int slot154 = 154;
	private int slot155 = 155;
	private int slot156 = 156;
	private int slot157 = 157;
	private int slot158 = 158;
	private int slot159 = 159;
	private int slot160 = 160;
	private int slot161 = 161;
	private int slot162 = 162;
	private int slot163 = 163;
	private int slot164 = 164;
	private int slot165 = 165;
	private int slot166 = 166;
	private int slot167 = 167;
	private int slot168 = 168;
	private int slot169 = 169;
	private int slot170 = 170;
	private int slot171 = 171;
	private int slot172 = 172;
	private int slot173 = 173;
	private int slot174 = 174;
	private int slot175 = 175;
	private int slot176 = 176;
	private int slot177 = 177;
	private int slot178 = 178;
	private int slot179 = 179;
	private int slot180 = 180;
	private int slot181 = 181;
	private int slot182 = 182;
	private int slot183 = 183;
	private int slot184 = 184;
	private int slot185 = 185;
	private int slot186 = 186;
	private int slot187 = 187;
	private int slot188 = 188;
	private int slot189 = 189;
	private int slot190 = 190;
	private int slot191 = 191;
	private int slot192 = 192;
	private int slot193 = 193;
	private int slot194 = 194;
	private int slot195 = 195;
	private int slot196 = 196;
	private int slot197 = 197;
	private int slot198 = 198;
	private int slot199 = 199;
	private int slot200 = 200;
	private int slot201 = 201;
	private int slot202 = 202;
	private int slot203 = 203;
	private int slot204 = 204;
	private int slot205 = 205;
	private int slot206 = 206;
	private int slot207 = 207;
	private int slot208 = 208;
	private int slot209 = 209;
	private int slot210 = 210;
	private int slot211 = 211;
	private int slot212 = 212;
	private int slot213 = 213;
	private int slot214 = 214;

	/**
	 * The getters follow the interface's ordering, not numeric order. getSlot215 comes first, and
	 * several later blocks are out of sequence. To find the getter for a given number, search by
	 * name instead of counting position.
	 */
	@Override
	public int getSlot215() {
		return slot215;
	}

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

	@Override
	public int getSlot9() {
		return slot9;
	}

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

	@Override
	public int getSlot91() {
		return slot91;
	}

	@Override
	public int getSlot92() {
		return slot92;
	}

	@Override
	public int getSlot93() {
		return slot93;
	}

	@Override
	public int getSlot94() {
		return slot94;
	}

	@Override
	public int getSlot95() {
		return slot95;
	}

	@Override
	public int getSlot96() {
		return slot96;
	}

	@Override
	public int getSlot97() {
		return slot97;
	}

	@Override
	public int getSlot98() {
		return slot98;
	}

	@Override
	public int getSlot99() {
		return slot99;
	}

	@Override
	public int getSlot100() {
		return slot100;
	}

	@Override
	public int getSlot101() {
		return slot101;
	}

	@Override
	public int getSlot102() {
		return slot102;
	}

	@Override
	public int getSlot103() {
		return slot103;
	}

	/**
	 * getSlot178 and getSlot179 sit between getSlot103 and getSlot104. Each still returns its own
	 * field, so the values stay equal to the name suffix despite the placement.
	 */
	@Override
	public int getSlot178() {
		return slot178;
	}

	@Override
	public int getSlot179() {
		return slot179;
	}

	@Override
	public int getSlot104() {
		return slot104;
	}

	/**
	 * getSlot214 is placed between getSlot104 and getSlot180. It returns slot214, which is 214,
	 * just like the other name-equals-value getters.
	 */
	@Override
	public int getSlot214() {
		return slot214;
	}

	/**
	 * getSlot180 through getSlot205 run consecutively here, before the getters from 105 upward
	 * resume.
	 */
	@Override
	public int getSlot180() {
		return slot180;
	}

	@Override
	public int getSlot181() {
		return slot181;
	}

	@Override
	public int getSlot182() {
		return slot182;
	}

	@Override
	public int getSlot183() {
		return slot183;
	}

	@Override
	public int getSlot184() {
		return slot184;
	}

	@Override
	public int getSlot185() {
		return slot185;
	}

	@Override
	public int getSlot186() {
		return slot186;
	}

	@Override
	public int getSlot187() {
		return slot187;
	}

	@Override
	public int getSlot188() {
		return slot188;
	}

	@Override
	public int getSlot189() {
		return slot189;
	}

	@Override
	public int getSlot190() {
		return slot190;
	}

	@Override
	public int getSlot191() {
		return slot191;
	}

	@Override
	public int getSlot192() {
		return slot192;
	}

	@Override
	public int getSlot193() {
		return slot193;
	}

	@Override
	public int getSlot194() {
		return slot194;
	}

	@Override
	public int getSlot195() {
		return slot195;
	}

	@Override
	public int getSlot196() {
		return slot196;
	}

	@Override
	public int getSlot197() {
		return slot197;
	}

	@Override
	public int getSlot198() {
		return slot198;
	}

	@Override
	public int getSlot199() {
		return slot199;
	}

	@Override
	public int getSlot200() {
		return slot200;
	}

	@Override
	public int getSlot201() {
		return slot201;
	}

	@Override
	public int getSlot202() {
		return slot202;
	}

	@Override
	public int getSlot203() {
		return slot203;
	}

	@Override
	public int getSlot204() {
		return slot204;
	}

	@Override
	public int getSlot205() {
		return slot205;
	}

	@Override
	public int getSlot105() {
		return slot105;
	}

	@Override
	public int getSlot106() {
		return slot106;
	}

	@Override
	public int getSlot107() {
		return slot107;
	}

	@Override
	public int getSlot108() {
		return slot108;
	}

	@Override
	public int getSlot109() {
		return slot109;
	}

	@Override
	public int getSlot110() {
		return slot110;
	}

	@Override
	public int getSlot111() {
		return slot111;
	}

	@Override
	public int getSlot112() {
		return slot112;
	}

	@Override
	public int getSlot113() {
		return slot113;
	}

	@Override
	public int getSlot114() {
		return slot114;
	}

	@Override
	public int getSlot115() {
		return slot115;
	}

	@Override
	public int getSlot116() {
		return slot116;
	}

	@Override
	public int getSlot117() {
		return slot117;
	}

	@Override
	public int getSlot118() {
		return slot118;
	}

	@Override
	public int getSlot119() {
		return slot119;
	}

	@Override
	public int getSlot120() {
		return slot120;
	}

	/**
	 * getSlot206 through getSlot213 fall between getSlot120 and getSlot121. Together with the
	 * blocks above, this means every number from 0 to 215 has exactly one getter in this class.
	 */
	@Override
	public int getSlot206() {
		return slot206;
	}

	@Override
	public int getSlot207() {
		return slot207;
	}

	@Override
	public int getSlot208() {
		return slot208;
	}

	@Override
	public int getSlot209() {
		return slot209;
	}

	@Override
	public int getSlot210() {
		return slot210;
	}

	@Override
	public int getSlot211() {
		return slot211;
	}

	@Override
	public int getSlot212() {
		return slot212;
	}

	@Override
	public int getSlot213() {
		return slot213;
	}

	/**
	 * getSlot121 through getSlot177 run in numeric order to the end of the class, which completes
	 * the set.
	 */
	@Override
	public int getSlot121() {
		return slot121;
	}

	@Override
	public int getSlot122() {
		return slot122;
	}

	@Override
	public int getSlot123() {
		return slot123;
	}

	@Override
	public int getSlot124() {
		return slot124;
	}

	@Override
	public int getSlot125() {
		return slot125;
	}

	@Override
	public int getSlot126() {
		return slot126;
	}

	@Override
	public int getSlot127() {
		return slot127;
	}

	@Override
	public int getSlot128() {
		return slot128;
	}

	@Override
	public int getSlot129() {
		return slot129;
	}

	@Override
	public int getSlot130() {
		return slot130;
	}

	@Override
	public int getSlot131() {
		return slot131;
	}

	@Override
	public int getSlot132() {
		return slot132;
	}

	@Override
	public int getSlot133() {
		return slot133;
	}

	@Override
	public int getSlot134() {
		return slot134;
	}

	@Override
	public int getSlot135() {
		return slot135;
	}

	@Override
	public int getSlot136() {
		return slot136;
	}

	@Override
	public int getSlot137() {
		return slot137;
	}

	@Override
	public int getSlot138() {
		return slot138;
	}

	@Override
	public int getSlot139() {
		return slot139;
	}

	@Override
	public int getSlot140() {
		return slot140;
	}

	@Override
	public int getSlot141() {
		return slot141;
	}

	@Override
	public int getSlot142() {
		return slot142;
	}

	@Override
	public int getSlot143() {
		return slot143;
	}

	@Override
	public int getSlot144() {
		return slot144;
	}

	@Override
	public int getSlot145() {
		return slot145;
	}

	@Override
	public int getSlot146() {
		return slot146;
	}

	@Override
	public int getSlot147() {
		return slot147;
	}

	@Override
	public int getSlot148() {
		return slot148;
	}

	@Override
	public int getSlot149() {
		return slot149;
	}

	@Override
	public int getSlot150() {
		return slot150;
	}

	@Override
	public int getSlot151() {
		return slot151;
	}

	@Override
	public int getSlot152() {
		return slot152;
	}

	@Override
	public int getSlot153() {
		return slot153;
	}

	@Override
	public int getSlot154() {
		return slot154;
	}

	@Override
	public int getSlot155() {
		return slot155;
	}

	@Override
	public int getSlot156() {
		return slot156;
	}

	@Override
	public int getSlot157() {
		return slot157;
	}

	@Override
	public int getSlot158() {
		return slot158;
	}

	@Override
	public int getSlot159() {
		return slot159;
	}

	@Override
	public int getSlot160() {
		return slot160;
	}

	@Override
	public int getSlot161() {
		return slot161;
	}

	@Override
	public int getSlot162() {
		return slot162;
	}

	@Override
	public int getSlot163() {
		return slot163;
	}

	@Override
	public int getSlot164() {
		return slot164;
	}

	@Override
	public int getSlot165() {
		return slot165;
	}

	@Override
	public int getSlot166() {
		return slot166;
	}

	@Override
	public int getSlot167() {
		return slot167;
	}

	@Override
	public int getSlot168() {
		return slot168;
	}

	@Override
	public int getSlot169() {
		return slot169;
	}

	@Override
	public int getSlot170() {
		return slot170;
	}

	@Override
	public int getSlot171() {
		return slot171;
	}

	@Override
	public int getSlot172() {
		return slot172;
	}

	@Override
	public int getSlot173() {
		return slot173;
	}

	@Override
	public int getSlot174() {
		return slot174;
	}

	@Override
	public int getSlot175() {
		return slot175;
	}

	@Override
	public int getSlot176() {
		return slot176;
	}

	@Override
	public int getSlot177() {
		return slot177;
	}
}
