/*
 * Implements ResourceIds by returning a fixed int from each of its getters, each one reading a
 * single private instance field whose initializer is a literal. Every field holds the number in
 * its own name, so what a getter returns is set entirely by which field it reads. The getter names
 * count up through letter sequences, but the numbers they return jump between separate runs, so
 * the name-to-number mapping has to be traced run by run rather than assumed. Nothing here assigns
 * a field after construction, so calls can come in any order and each getter returns the same
 * value every time.
 */
package uk.co.ixtaza.slot.impl;

import uk.co.ixtaza.config.ResourceIds;

/**
 * Supplies the ResourceIds slot values. Its getters match ConstantTable2's, covering 0 through 215
 * with no gaps and no repeats, so 216 distinct values in all. The fields are private and nothing
 * in this class assigns them after their initializers, so every instance returns the same numbers.
 */
public class DefaultSlotTable implements ResourceIds
{
	/**
	 * Declared first although it is the largest value; field order has no effect on the numbers
	 * because each initializer is a constant. Only getSlota reads this field.
	 */
	private int slot215 = 215;
	/**
	 * From here to slot214 each field is initialized to the number in its name, for example slot57
	 * is 57. Changing one initializer changes only the getter that reads that field, because no
	 * getter reads more than one field and no field is read twice.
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
	/**
	 * slot100 to slot104 are read by getSlotaX, getSlotaY, getSlotaZ, getSlotba and getSlotbd.
	 * slot105 to slot120 are read by getSlotbF to getSlotbU, not by the getSlotbe names that
	 * follow getSlotbd alphabetically.
	 */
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
	/**
	 * slot121 to slot177 are read in order by getSlotcd to getSlotdh. The later fields, slot178 to
	 * slot213, go to getters placed much earlier among the b-prefixed names.
	 */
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
	/**
	 * slot213 is read by getSlotcb, and slot214 by getSlotcc. getSlotcc is the only c-prefixed
	 * getter placed ahead of the b-prefixed uppercase getters.
	 */
	private int slot213 = 213;
	private int slot214 = 214;

	/**
	 * The getters follow the interface's ordering, not numeric order. getSlota comes first, and
	 * several later blocks are out of sequence. To find the getter for a given number, search by
	 * name instead of counting position.
	 */
	@Override
	public int getSlota() {
		// Returns the highest number, 215, even though its name comes first. The count from zero
		// starts at getSlotb, not here.
		return slot215;
	}

	/**
	 * The single lowercase letters count up from 0 at b, so the return value is the letter's
	 * distance from b. For example, getSlotk is 9 letters after b and returns 9, and getSlotz
	 * returns 24, the last of these 25 getters.
	 */
	@Override
	public int getSlotb() {
		return slot0;
	}

	@Override
	public int getSlotc() {
		return slot1;
	}

	@Override
	public int getSlotd() {
		return slot2;
	}

	@Override
	public int getSlote() {
		return slot3;
	}

	@Override
	public int getSlotf() {
		return slot4;
	}

	@Override
	public int getSlotg() {
		return slot5;
	}

	@Override
	public int getSloth() {
		return slot6;
	}

	@Override
	public int getSloti() {
		return slot7;
	}

	@Override
	public int getSlotj() {
		return slot8;
	}

	@Override
	public int getSlotk() {
		return slot9;
	}

	@Override
	public int getSlotl() {
		return slot10;
	}

	@Override
	public int getSlotm() {
		return slot11;
	}

	@Override
	public int getSlotn() {
		return slot12;
	}

	@Override
	public int getSloto() {
		return slot13;
	}

	@Override
	public int getSlotp() {
		return slot14;
	}

	@Override
	public int getSlotq() {
		return slot15;
	}

	@Override
	public int getSlotr() {
		return slot16;
	}

	@Override
	public int getSlots() {
		return slot17;
	}

	@Override
	public int getSlott() {
		return slot18;
	}

	@Override
	public int getSlotu() {
		return slot19;
	}

	@Override
	public int getSlotv() {
		return slot20;
	}

	@Override
	public int getSlotw() {
		return slot21;
	}

	@Override
	public int getSlotx() {
		return slot22;
	}

	@Override
	public int getSloty() {
		return slot23;
	}

	@Override
	public int getSlotz() {
		return slot24;
	}

	/**
	 * Uppercase single letters continue straight on from getSlotz's 24. A returns 25, so getSlotZ
	 * returns 25 + 25 = 50.
	 */
	@Override
	public int getSlotA() {
		return slot25;
	}

	@Override
	public int getSlotB() {
		return slot26;
	}

	@Override
	public int getSlotC() {
		return slot27;
	}

	@Override
	public int getSlotD() {
		return slot28;
	}

	@Override
	public int getSlotE() {
		return slot29;
	}

	@Override
	public int getSlotF() {
		return slot30;
	}

	@Override
	public int getSlotG() {
		return slot31;
	}

	@Override
	public int getSlotH() {
		return slot32;
	}

	@Override
	public int getSlotI() {
		return slot33;
	}

	@Override
	public int getSlotJ() {
		return slot34;
	}

	@Override
	public int getSlotK() {
		return slot35;
	}

	@Override
	public int getSlotL() {
		return slot36;
	}

	@Override
	public int getSlotM() {
		return slot37;
	}

	@Override
	public int getSlotN() {
		return slot38;
	}

	@Override
	public int getSlotO() {
		return slot39;
	}

	@Override
	public int getSlotP() {
		return slot40;
	}

	@Override
	public int getSlotQ() {
		return slot41;
	}

	@Override
	public int getSlotR() {
		return slot42;
	}

	@Override
	public int getSlotS() {
		return slot43;
	}

	@Override
	public int getSlotT() {
		return slot44;
	}

	@Override
	public int getSlotU() {
		return slot45;
	}

	@Override
	public int getSlotV() {
		return slot46;
	}

	@Override
	public int getSlotW() {
		return slot47;
	}

	@Override
	public int getSlotX() {
		return slot48;
	}

	@Override
	public int getSlotY() {
		return slot49;
	}

	@Override
	public int getSlotZ() {
		return slot50;
	}

	/**
	 * Names with the prefix a and a lowercase second letter continue from getSlotZ's 50. aa
	 * returns 51, so getSlotam returns 51 + 12 = 63, and getSlotaz returns 76.
	 */
	@Override
	public int getSlotaa() {
		return slot51;
	}

	@Override
	public int getSlotab() {
		return slot52;
	}

	@Override
	public int getSlotac() {
		return slot53;
	}

	@Override
	public int getSlotad() {
		return slot54;
	}

	@Override
	public int getSlotae() {
		return slot55;
	}

	@Override
	public int getSlotaf() {
		return slot56;
	}

	@Override
	public int getSlotag() {
		return slot57;
	}

	@Override
	public int getSlotah() {
		return slot58;
	}

	@Override
	public int getSlotai() {
		return slot59;
	}

	@Override
	public int getSlotaj() {
		return slot60;
	}

	@Override
	public int getSlotak() {
		return slot61;
	}

	@Override
	public int getSlotal() {
		return slot62;
	}

	@Override
	public int getSlotam() {
		return slot63;
	}

	@Override
	public int getSlotan() {
		return slot64;
	}

	@Override
	public int getSlotao() {
		return slot65;
	}

	@Override
	public int getSlotap() {
		return slot66;
	}

	@Override
	public int getSlotaq() {
		return slot67;
	}

	@Override
	public int getSlotar() {
		return slot68;
	}

	@Override
	public int getSlotas() {
		return slot69;
	}

	@Override
	public int getSlotat() {
		return slot70;
	}

	@Override
	public int getSlotau() {
		return slot71;
	}

	@Override
	public int getSlotav() {
		return slot72;
	}

	@Override
	public int getSlotaw() {
		return slot73;
	}

	@Override
	public int getSlotax() {
		return slot74;
	}

	@Override
	public int getSlotay() {
		return slot75;
	}

	@Override
	public int getSlotaz() {
		return slot76;
	}

	/**
	 * The prefix a with an uppercase second letter continues from getSlotaz. aA returns 77, so
	 * getSlotaM returns 77 + 12 = 89, which matches slot89, and getSlotaZ returns 102.
	 */
	@Override
	public int getSlotaA() {
		return slot77;
	}

	@Override
	public int getSlotaB() {
		return slot78;
	}

	@Override
	public int getSlotaC() {
		return slot79;
	}

	@Override
	public int getSlotaD() {
		return slot80;
	}

	@Override
	public int getSlotaE() {
		return slot81;
	}

	@Override
	public int getSlotaF() {
		return slot82;
	}

	@Override
	public int getSlotaG() {
		return slot83;
	}

	@Override
	public int getSlotaH() {
		return slot84;
	}

	@Override
	public int getSlotaI() {
		return slot85;
	}

	@Override
	public int getSlotaJ() {
		return slot86;
	}

	@Override
	public int getSlotaK() {
		return slot87;
	}

	@Override
	public int getSlotaL() {
		return slot88;
	}

	@Override
	public int getSlotaM() {
		return slot89;
	}

	@Override
	public int getSlotaN() {
		return slot90;
	}

	@Override
	public int getSlotaO() {
		return slot91;
	}

	@Override
	public int getSlotaP() {
		return slot92;
	}

	@Override
	public int getSlotaQ() {
		return slot93;
	}

	@Override
	public int getSlotaR() {
		return slot94;
	}

	@Override
	public int getSlotaS() {
		return slot95;
	}

	@Override
	public int getSlotaT() {
		return slot96;
	}

	@Override
	public int getSlotaU() {
		return slot97;
	}

	@Override
	public int getSlotaV() {
		return slot98;
	}

	@Override
	public int getSlotaW() {
		return slot99;
	}

	@Override
	public int getSlotaX() {
		return slot100;
	}

	@Override
	public int getSlotaY() {
		return slot101;
	}

	@Override
	public int getSlotaZ() {
		return slot102;
	}

	@Override
	public int getSlotba() {
		// 103 follows getSlotaZ's 102. The next two getters break the sequence, and the count
		// resumes at getSlotbd.
		return slot103;
	}

	/**
	 * getSlotbb and getSlotbc sit between getSlotba and getSlotbd. Each still returns its own
	 * field despite the placement.
	 */
	@Override
	public int getSlotbb() {
		// 178 is one past 177, the value of getSlotdh at the end of the class. That makes
		// getSlotbb and getSlotbc the link between the run ending in 177 and the run starting at
		// getSlotbe's 180.
		return slot178;
	}

	@Override
	public int getSlotbc() {
		return slot179;
	}

	@Override
	public int getSlotbd() {
		// Returns 104, the number after getSlotba's 103, so the two getters just above do not
		// shift this run.
		return slot104;
	}

	/**
	 * getSlotcc is placed between getSlotbd and getSlotbe. It returns slot214, which is 214.
	 */
	@Override
	public int getSlotcc() {
		// 214 sits between getSlotcb's 213 and getSlota's 215. Moving this getter elsewhere in the
		// class changes nothing, since only the field it reads decides the result.
		return slot214;
	}

	/**
	 * getSlotbe through getSlotbD run consecutively here, before the getters from 105 upward
	 * resume.
	 */
	@Override
	public int getSlotbe() {
		// be returns 180 and the later lowercase letters add one each, up to bz at 201. The
		// uppercase A to D then give 202 to 205. For example, getSlotbk is 6 letters after e and
		// returns 186.
		return slot180;
	}

	@Override
	public int getSlotbf() {
		return slot181;
	}

	@Override
	public int getSlotbg() {
		return slot182;
	}

	@Override
	public int getSlotbh() {
		return slot183;
	}

	@Override
	public int getSlotbi() {
		return slot184;
	}

	@Override
	public int getSlotbj() {
		return slot185;
	}

	@Override
	public int getSlotbk() {
		return slot186;
	}

	@Override
	public int getSlotbl() {
		return slot187;
	}

	@Override
	public int getSlotbm() {
		return slot188;
	}

	@Override
	public int getSlotbn() {
		return slot189;
	}

	@Override
	public int getSlotbo() {
		return slot190;
	}

	@Override
	public int getSlotbp() {
		return slot191;
	}

	@Override
	public int getSlotbq() {
		return slot192;
	}

	@Override
	public int getSlotbr() {
		return slot193;
	}

	@Override
	public int getSlotbs() {
		return slot194;
	}

	@Override
	public int getSlotbt() {
		return slot195;
	}

	@Override
	public int getSlotbu() {
		return slot196;
	}

	@Override
	public int getSlotbv() {
		return slot197;
	}

	@Override
	public int getSlotbw() {
		return slot198;
	}

	@Override
	public int getSlotbx() {
		return slot199;
	}

	@Override
	public int getSlotby() {
		return slot200;
	}

	@Override
	public int getSlotbz() {
		return slot201;
	}

	@Override
	public int getSlotbA() {
		return slot202;
	}

	@Override
	public int getSlotbB() {
		return slot203;
	}

	@Override
	public int getSlotbC() {
		return slot204;
	}

	@Override
	public int getSlotbD() {
		return slot205;
	}

	/**
	 * bE is skipped at this point, so this run starts at bF with 105 and fills the numbers left
	 * open after getSlotbd's 104. For example, getSlotbK is 5 letters after F and returns 110, and
	 * getSlotbU returns 120.
	 */
	@Override
	public int getSlotbF() {
		return slot105;
	}

	@Override
	public int getSlotbG() {
		return slot106;
	}

	@Override
	public int getSlotbH() {
		return slot107;
	}

	@Override
	public int getSlotbI() {
		return slot108;
	}

	@Override
	public int getSlotbJ() {
		return slot109;
	}

	@Override
	public int getSlotbK() {
		return slot110;
	}

	@Override
	public int getSlotbL() {
		return slot111;
	}

	@Override
	public int getSlotbM() {
		return slot112;
	}

	@Override
	public int getSlotbN() {
		return slot113;
	}

	@Override
	public int getSlotbO() {
		return slot114;
	}

	@Override
	public int getSlotbP() {
		return slot115;
	}

	@Override
	public int getSlotbQ() {
		return slot116;
	}

	@Override
	public int getSlotbR() {
		return slot117;
	}

	@Override
	public int getSlotbS() {
		return slot118;
	}

	@Override
	public int getSlotbT() {
		return slot119;
	}

	@Override
	public int getSlotbU() {
		return slot120;
	}

	/**
	 * getSlotbE through getSlotcb fall between getSlotbU and getSlotcd. Together with the
	 * blocks above, this means every number from 0 to 215 has exactly one getter in this class.
	 */
	@Override
	public int getSlotbE() {
		// Returns 206, one past getSlotbD's 205, not the 105 that its alphabetical place before
		// getSlotbF might suggest. getSlotbV to getSlotbZ then give 207 to 211, and getSlotca and
		// getSlotcb give 212 and 213.
		return slot206;
	}

	@Override
	public int getSlotbV() {
		return slot207;
	}

	@Override
	public int getSlotbW() {
		return slot208;
	}

	@Override
	public int getSlotbX() {
		return slot209;
	}

	@Override
	public int getSlotbY() {
		return slot210;
	}

	@Override
	public int getSlotbZ() {
		return slot211;
	}

	@Override
	public int getSlotca() {
		return slot212;
	}

	@Override
	public int getSlotcb() {
		return slot213;
	}

	/**
	 * getSlotcd through getSlotdh run in numeric order to the end of the class, which completes
	 * the set.
	 */
	@Override
	public int getSlotcd() {
		// Picks up from getSlotbU's 120, and getSlotcc is missing from this run because it returns
		// 214 above. d to z is 22 steps, so getSlotcz returns 121 + 22 = 143.
		return slot121;
	}

	@Override
	public int getSlotce() {
		return slot122;
	}

	@Override
	public int getSlotcf() {
		return slot123;
	}

	@Override
	public int getSlotcg() {
		return slot124;
	}

	@Override
	public int getSlotch() {
		return slot125;
	}

	@Override
	public int getSlotci() {
		return slot126;
	}

	@Override
	public int getSlotcj() {
		return slot127;
	}

	@Override
	public int getSlotck() {
		return slot128;
	}

	@Override
	public int getSlotcl() {
		return slot129;
	}

	@Override
	public int getSlotcm() {
		return slot130;
	}

	@Override
	public int getSlotcn() {
		return slot131;
	}

	@Override
	public int getSlotco() {
		return slot132;
	}

	@Override
	public int getSlotcp() {
		return slot133;
	}

	@Override
	public int getSlotcq() {
		return slot134;
	}

	@Override
	public int getSlotcr() {
		return slot135;
	}

	@Override
	public int getSlotcs() {
		return slot136;
	}

	@Override
	public int getSlotct() {
		return slot137;
	}

	@Override
	public int getSlotcu() {
		return slot138;
	}

	@Override
	public int getSlotcv() {
		return slot139;
	}

	@Override
	public int getSlotcw() {
		return slot140;
	}

	@Override
	public int getSlotcx() {
		return slot141;
	}

	@Override
	public int getSlotcy() {
		return slot142;
	}

	@Override
	public int getSlotcz() {
		return slot143;
	}

	@Override
	public int getSlotcA() {
		// The uppercase c run continues from getSlotcz's 143. cA returns 144, so getSlotcM returns
		// 144 + 12 = 156, which matches slot156, and getSlotcZ returns 169.
		return slot144;
	}

	@Override
	public int getSlotcB() {
		return slot145;
	}

	@Override
	public int getSlotcC() {
		return slot146;
	}

	@Override
	public int getSlotcD() {
		return slot147;
	}

	@Override
	public int getSlotcE() {
		return slot148;
	}

	@Override
	public int getSlotcF() {
		return slot149;
	}

	@Override
	public int getSlotcG() {
		return slot150;
	}

	@Override
	public int getSlotcH() {
		return slot151;
	}

	@Override
	public int getSlotcI() {
		return slot152;
	}

	@Override
	public int getSlotcJ() {
		return slot153;
	}

	@Override
	public int getSlotcK() {
		return slot154;
	}

	@Override
	public int getSlotcL() {
		return slot155;
	}

	@Override
	public int getSlotcM() {
		return slot156;
	}

	@Override
	public int getSlotcN() {
		return slot157;
	}

	@Override
	public int getSlotcO() {
		return slot158;
	}

	@Override
	public int getSlotcP() {
		return slot159;
	}

	@Override
	public int getSlotcQ() {
		return slot160;
	}

	@Override
	public int getSlotcR() {
		return slot161;
	}

	@Override
	public int getSlotcS() {
		return slot162;
	}

	@Override
	public int getSlotcT() {
		return slot163;
	}

	@Override
	public int getSlotcU() {
		return slot164;
	}

	@Override
	public int getSlotcV() {
		return slot165;
	}

	@Override
	public int getSlotcW() {
		return slot166;
	}

	@Override
	public int getSlotcX() {
		return slot167;
	}

	@Override
	public int getSlotcY() {
		return slot168;
	}

	@Override
	public int getSlotcZ() {
		return slot169;
	}

	@Override
	public int getSlotda() {
		// da returns 170 and each following letter adds one, so getSlotdh returns 177. That is one
		// below getSlotbb's 178, so the runs join without a gap or an overlap.
		return slot170;
	}

	@Override
	public int getSlotdb() {
		return slot171;
	}

	@Override
	public int getSlotdc() {
		return slot172;
	}

	@Override
	public int getSlotdd() {
		return slot173;
	}

	@Override
	public int getSlotde() {
		return slot174;
	}

	@Override
	public int getSlotdf() {
		return slot175;
	}

	@Override
	public int getSlotdg() {
		return slot176;
	}

	@Override
	public int getSlotdh() {
		return slot177;
	}
}
