/*
 * Serves fixed integers through the ConstantSource getters, using one private int field and one
 * getter per value, where each field slotN holds the integer N for N from 0 to 92. Each getter
 * reads only its own field, and no code in this class writes a field after its initializer, so
 * every call returns the same number; for example, getSlot45 returns 45. The fields belong to each
 * instance rather than being static, so each ValueTable carries its own copy of all ninety-three
 * values. No setup or call order is needed before reading them.
 */
package uk.co.ixtaza.slot.impl;

import uk.co.ixtaza.config.ConstantSource;

/**
 * Fixed integer values served through {@link ConstantSource}.
 */
public class ValueTable implements ConstantSource {
	
	/**
	 * Declared ahead of slot0 rather than after slot91. Java runs field initializers in textual
	 * order, but none of these depends on another, so the order changes nothing. The value 92 is
	 * what getSlot92 returns.
	 */
	private int slot92 = 92;
	/**
	 * Holds zero explicitly. An int field with no initializer would also start at zero, so this is
	 * the one field whose value would stay the same without its initializer.
	 */
	private int slot0 = 0;
	/**
	 * From here to slot91, each field is one greater than the one before, with no gaps or repeats,
	 * so the number in a field's name always equals its value. Keep that match when adding a
	 * field, because each getter passes its field through unchanged.
	 */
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
	/**
	 * This ends the ascending run. Together with slot92 above, it gives ninety-three fields, and
	 * each one is read by exactly one getter below.
	 */
	private int slot91 = 91;

	/**
	 * Listed first to follow the field order above. Because the field is private and nothing in
	 * this class writes to it, this always returns 92.
	 */
	@Override
	public int getSlot92() {
		return slot92;
	}

	/**
	 * Like every getter below, this overrides a ConstantSource method and returns its field
	 * directly, with no computation or checks, so it cannot fail or throw.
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

	/**
	 * The getters follow the same order as the fields. Every field has the same int type, so a
	 * getter that read the wrong number's field would still compile, and the mismatch would show
	 * only in the values callers receive.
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

	/**
	 * This is the last getter. With getSlot92 at the top, each of the ninety-three fields has
	 * exactly one getter, and each getter reads the field with the same number as its own name.
	 */
	@Override
	public int getSlot91() {
		return slot91;
	}
}
