/*
 * Holds only static final int codes, grouped by the labels above them. TCE_ names are enumerated
 * choices, TCM_ names are bit masks or unions of masks, and TCL_ names are plain integers. The
 * same number recurs across groups, and within a group as an alias, so a value means something
 * only together with the group the caller expects. Within a mask group each single bit is
 * distinct, so masks combine with | and are tested with &.
 */
package com.calbedor.client;

public final class TRSConstant
{
	
	/**
	 * These language codes do not match the charset codes below: UTF-8 is 2 here but
	 * TCE_CHARSET_UTF8 is 3, and 2 there is TCE_CHARSET_BIG, so the two sets cannot be swapped.
	 */
	public static final int	TCE_LANG_GB18030				= 0;
	public static final int	TCE_LANG_BIG5					= 1;
	public static final int	TCE_LANG_UTF8					= 2;

	// CHARSET
	public static final int	TCE_CHARSET_NONE				= 0;
	public static final int	TCE_CHARSET_GB					= 1;
	public static final int	TCE_CHARSET_BIG					= 2;
	public static final int	TCE_CHARSET_UTF8				= 3;
	public static final int	TCE_CHARSET_UCS2				= 4;
	/**
	 * Package-private, unlike every other constant here, so code outside this package cannot name
	 * it; its value 32 also equals TCE_DBA.
	 */
	static final int				TCE_CHARSET_ENGLISH				= 32;

	// KAXOFF
	public static final int	TCE_IDLE_CLOSE					= 0;
	/**
	 * Values 0–3 reuse numbers from the language and charset groups above, so a bare 1 identifies
	 * none of them by itself.
	 */
	public static final int	TCE_JUST_OFFLINE				= 1;
	public static final int	TCE_STOP_REQUEST				= 2;
	public static final int	TCE_HALT_URGENT					= 3;

	// BACKOBJECT
	public static final int	TCE_GROUP						= 16;
	/**
	 * Object-kind codes run without gaps from 16 for TCE_GROUP up to 29 for TCE_BACKOBJECT.
	 */
	public static final int	TCE_USER						= 17;
	public static final int	TCE_DATABASE					= 18;
	public static final int	TCE_BASECOL						= 19;
	public static final int	TCE_VIEW						= 20;
	public static final int	TCE_VIEWCOL						= 21;
	public static final int	TCE_FORMAT						= 22;
	public static final int	TCE_INDEX						= 23;
	public static final int	TCE_RIGHT						= 24;
	public static final int	TCE_STATBASE					= 25;
	public static final int	TCE_STATCOL						= 26;
	public static final int	TCE_BACKGROUP					= 27;
	public static final int	TCE_BACKSERVER					= 28;
	public static final int	TCE_BACKOBJECT					= 29;

	// DIC
	public static final int	TCE_DBA							= 32;
	/**
	 * Each DIC code maps to the TCM_KAXOBJ mask of the same name by 1 << (code - 32): TCE_RESOURCE
	 * is 34, and 1 << 2 is 0x0004, which is TCM_RESOURCE.
	 */
	public static final int	TCE_GDA							= 33;
	public static final int	TCE_RESOURCE					= 34;
	public static final int	TCE_CONNECT						= 35;

	// DDK
	public static final int	TCE_USERDEF						= 48;
	/**
	 * Each DDK code maps to the PYBREVAL mask of the same name by 1 << (code - 48): TCE_SPARSE is
	 * 53, and 1 << 5 is 0x0020, which is TCM_SPARSE.
	 */
	public static final int	TCE_SEGMENT						= 49;
	public static final int	TCE_SEGMENTEX					= 50;
	public static final int	TCE_STOP						= 51;
	public static final int	TCE_STOPEX						= 52;
	public static final int	TCE_SPARSE						= 53;
	public static final int	TCE_THESAURUS					= 54;
	public static final int	TCE_SYNONYM						= 55;
	public static final int	TCE_ANTONYM						= 56;

	// STATOBJ
	public static final int	TCE_NORMAL						= 40;
	/**
	 * STATOBJ values 40–42 appear in no other TCE group.
	 */
	public static final int	TCE_AUTOMATE					= 41;
	public static final int	TCE_VIRTUAL						= 42;

	// OBJTYPE
	public static final int	TCE_DATE						= 64;
	/**
	 * Each OBJTYPE code maps to the COLTYPE mask of the same name by 1 << (code - 64): TCE_PHRASE
	 * is 67, and 1 << 3 is 0x0008, which is TCM_PHRASE.
	 */
	public static final int	TCE_NUMBER						= 65;
	public static final int	TCE_CHAR						= 66;
	public static final int	TCE_PHRASE						= 67;
	public static final int	TCE_DOCUMENT					= 68;
	public static final int	TCE_BIT							= 69;

	// LOCKRS
	public static final int	TCE_SHARE						= 80;
	/**
	 * These codes are not bits: 81 | 82 is 83, which is TCE_UPDATE_WAIT, so joining two of them
	 * with | gives a third code.
	 */
	public static final int	TCE_ACCESS_EXCL					= 81;
	public static final int	TCE_UPDATE_EXCL					= 82;
	public static final int	TCE_UPDATE_WAIT					= 83;
	public static final int	TCE_ACCESS_DENY					= 84;

	// TCMD_ENCODECODE
	public static final int	TCE_GB2312						= 96;
	/**
	 * TCE_GBCODE, TCE_BIGCODE and TCE_UTF8 repeat the values of TCE_GB2312, TCE_BIG5 and
	 * TCE_UNICODE, so a switch can list only one name from each pair, since duplicate case labels
	 * do not compile.
	 */
	public static final int	TCE_GBCODE						= 96;
	public static final int	TCE_BIG5						= 97;
	public static final int	TCE_BIGCODE						= 97;
	public static final int	TCE_ENGLISH						= 98;
	public static final int	TCE_UNICODE						= 99;
	public static final int	TCE_UTF8						= 99;
	public static final int	TCE_NOTHIT						= 112;
	public static final int	TCE_RAWSSP						= 113;
	public static final int	TCE_ROWCOL						= 114;
	public static final int	TCE_OFFSET						= 115;
	public static final int	TCE_DIRECT						= 116;

	// TCH_AUTOREC
	public static final int	TCM_DRAWTEXT					= 0x0100;
	/**
	 * The TCH_AUTOREC masks use bits 8–15 (0x0100 to 0x8000) and bits 24–27 (0x01000000 to
	 * 0x08000000), leaving bits 0–7 and 16–23 clear; e.g. TCM_DRAWTEXT | TCM_BAN4KFILE is
	 * 0x02000100.
	 */
	public static final int	TCM_LINETEXT					= 0x0200;
	public static final int	TCM_LINEPARA					= 0x0400;
	public static final int	TCM_FIRSTHIT					= 0x0800;
	public static final int	TCM_PREHIT10					= 0x1000;
	public static final int	TCM_PREHIT20					= 0x2000;
	public static final int	TCM_PREHIT40					= 0x4000;
	public static final int	TCM_PREHIT80					= 0x8000;
	public static final int	TCM_BAN1KFILE					= 0x01000000;
	public static final int	TCM_BAN4KFILE					= 0x02000000;
	public static final int	TCM_BAN16KFILE					= 0x04000000;
	public static final int	TCM_BAN64KFILE					= 0x08000000;

	//TCMD_CONVTOTEXT
	public static final int	TCE_UCSHIT						= 120;

	//TCE_FILETYPE
	public static final int	TCE_RECORD						= 0x80;
	/**
	 * The file-type codes 0x80 to 0x85 are 128 to 133, just above TCE_UCSHIT at 120.
	 */
	public static final int	TCE_TRSLOAD						= 0x81;
	public static final int	TCE_ISO2709						= 0x82;
	public static final int	TCE_XML							= 0x83;
	public static final int	TCE_MIRROR						= 0x84;
	public static final int	TCE_TRANSPORT					= 0x85;

	// FLDATTR
	public static final int	TCE_PREFIX						= 0x88;

	// KAXSAVE
	public static final int	TCE_NOTSAVE						= 0x90;
	/**
	 * The KAXSAVE codes 0x90 to 0x95 are 144 to 149.
	 */
	public static final int	TCE_DEFAULT						= 0x91;
	public static final int	TCE_ALONE						= 0x92;
	public static final int	TCE_CLASS						= 0x93;
	public static final int	TCE_LINK						= 0x94;
	public static final int	TCE_DUMB						= 0x95;

	// TRSDIC OPERATION MASK
	// TCM_KAXOBJ
	public static final int	TCM_DBA							= 0x0001;
	/**
	 * Bits 0–3 only, so all four together make 0x000F.
	 */
	public static final int	TCM_GDA							= 0x0002;
	public static final int	TCM_RESOURCE					= 0x0004;
	public static final int	TCM_CONNECT						= 0x0008;

	// PYBREVAL
	public static final int	TCM_USERDEF						= 0x0001;
	public static final int	TCM_SEGMENT						= 0x0002;
	public static final int	TCM_SEGMENTEX					= 0x0004;
	public static final int	TCM_STOP						= 0x0008;
	public static final int	TCM_STOPEX						= 0x0010;
	public static final int	TCM_SPARSE						= 0x0020;
	public static final int	TCM_THESAURUS					= 0x0040;
	public static final int	TCM_SYNONYM						= 0x0080;
	public static final int	TCM_ANTONYM						= 0x0100;

	/**
	 * The union is 0x2 | 0x4 | 0x8 | 0x10 | 0x20, which is 0x003E (62); TCM_USERDEF, bit 0x0001,
	 * is not included.
	 */
	public static final int	TCM_KNOWASS						= TCM_SEGMENT | TCM_SEGMENTEX | TCM_STOP | TCM_STOPEX | TCM_SPARSE;
	/**
	 * The union is 0x003E | 0x40 | 0x80 | 0x100, which is 0x01FE (510), so TCM_ALLDIC &
	 * TCM_USERDEF is 0.
	 */
	public static final int	TCM_ALLDIC						= TCM_KNOWASS | TCM_THESAURUS | TCM_SYNONYM | TCM_ANTONYM;

	// COLTYPE
	public static final int	TCM_DATE						= 0x0001;
	public static final int	TCM_NUMBER						= 0x0002;
	public static final int	TCM_CHAR						= 0x0004;
	public static final int	TCM_PHRASE						= 0x0008;
	public static final int	TCM_DOCUMENT					= 0x0010;
	public static final int	TCM_BIT							= 0x0020;

	// RIGHT_PRIV
	public static final int	TCM_SELECT						= 0x0001;
	public static final int	TCM_UPDATE						= 0x0002;
	public static final int	TCM_INDEX						= 0x0004;
	public static final int	TCM_ALTER						= 0x0008;
	public static final int	TCM_DROP						= 0x0010;
	/**
	 * The five privilege bits together make 0x001F (31).
	 */
	public static final int	TCM_ALLPRIV						= TCM_SELECT | TCM_UPDATE | TCM_INDEX | TCM_ALTER | TCM_DROP;

	// RIGHT_TARGET
	public static final int	TCM_SPLIT						= 0x0100;
	/**
	 * The target bits 0x0100 to 0x0400 lie above TCM_ALLPRIV, so privileges and a target fit in
	 * one int, e.g. TCM_SELECT | TCM_MIRROR is 0x0401.
	 */
	public static final int	TCM_BACKINC						= 0x0200;
	public static final int	TCM_MIRROR						= 0x0400;

	// TRSKAX SYMBOL MASK
	public static final int	TCM_KAXST						= 0x0001;
	public static final int	TCM_KAXAT						= 0x0002;
	public static final int	TCM_KAXPT						= 0x0004;
	public static final int	TCM_KAXUF						= 0x0008;
	public static final int	TCM_KAXAB						= 0x0010;
	public static final int	TCM_KAXABF						= 0x0020;
	public static final int	TCM_KAXRT						= 0x0040;
	public static final int	TCM_KAXBT						= 0x0080;
	public static final int	TCM_KAXNT						= 0x0100;
	public static final int	TCM_KAXALLBT					= 0x0200;
	public static final int	TCM_KAXALLNT					= 0x0400;
	/**
	 * Bits 0x0001 through 0x0400 together make 0x07FF (2047).
	 */
	public static final int	TCM_ALLKAX						= TCM_KAXST | TCM_KAXAT | TCM_KAXPT | TCM_KAXUF | TCM_KAXAB | TCM_KAXABF | TCM_KAXRT | TCM_KAXBT | TCM_KAXNT | TCM_KAXALLBT | TCM_KAXALLNT;

	// PICKMMOD
	public static final int	TCM_KAXLE						= 0x0800;
	/**
	 * The PICKMMOD bits lie above 0x07FF, so they never overlap TCM_ALLKAX.
	 */
	public static final int	TCM_KAXCOG						= 0x2000;
	public static final int	TCM_KAXCST						= 0x4000;
	public static final int	TCM_KAXECX						= 0x8000;


	// TREMATCHOPT
	public static final int	TCM_MIXSORT						= 0x01;
	/**
	 * TCM_IDEOSINGLE below reuses 0x02 in a separate group.
	 */
	public static final int	TCM_NOTSEGMENT					= 0x02;

	// TREIDEOPT
	public static final int	TCM_IDEOSINGLE					= 0x02;

	// TREPICKOPT
	public static final int	TCM_NOTHISTORY					= 0x04;
	/**
	 * The pick options use single bits 0x04 to 0x40.
	 */
	public static final int	TCM_NOTPOINT					= 0x08;
	public static final int	TCM_DOCAND						= 0x10;
	public static final int	TCM_DOCOR						= 0x20;
	/**
	 * 0x10 | 0x20 is 0x30 and has no bit of its own: (opt & TCM_DOCAND) != 0 also holds for
	 * TCM_DOCNOT, so these three are told apart by comparing (opt & 0x30) with each value.
	 */
	public static final int	TCM_DOCNOT						= TCM_DOCAND | TCM_DOCOR;
	public static final int	TCM_DOCXOR						= 0x40;

	// TREPICKOPT ,TRES32
	public static final int	TCM_PRIORDEFCOL					= 0x100;
	/**
	 * The TRES32 bits start at 0x100, clear of the 0x04 to 0x40 bits above, so both sets fit in
	 * one int; TCM_BANSTOPDIC (0x10000) equals TCM_PRUNE_RECORD.
	 */
	public static final int	TCM_SORTALWAYS					= 0x200;
	public static final int	TCM_SORTWORDV1					= 0x400;
	public static final int	TCM_SORTWORDV2					= 0x0800;
	public static final int	TCM_LIFOSPARE					= 0x1000;
	public static final int	TCM_IGNOREHFW					= 0x2000;
	public static final int	TCM_VIRTUALSET					= 0x4000;
	public static final int	TCM_BANSTOPDIC					= 0x10000;

	// TREPICKOPT ,TRES16
	public static final int	TCM_CLASSASCENT					= 1;
	/**
	 * Values 1, 2 and 4 equal TCM_ASCENT_SORT, TCM_REG_EXPRESS and TCM_VALUE_CASEN further down.
	 */
	public static final int	TCM_CLASSREGEXP					= 2;
	public static final int	TCM_CLASSCASEN					= 4;

	/**
	 * The prune masks are single bits 16–20, listed from highest to lowest.
	 */
	public static final int	TCM_PRUNE_ALWAYS				= 0x00100000;
	public static final int	TCM_PRUNE_ANYREC				= 0x00080000;
	public static final int	TCM_PRUNE_SERVER				= 0x00040000;
	public static final int	TCM_PRUNE_PERCENT				= 0x00020000;
	public static final int	TCM_PRUNE_RECORD				= 0x00010000;


	/**
	 * These are plain integers, not masks; many share a value, such as 64 for ALIAS, ATTRNAME,
	 * COMMENT and OBJNAME, but each is its own literal, so changing one leaves the others as they
	 * are.
	 */
	public static final int	TCL_ALIAS						= 64;
	public static final int	TCL_ATTRNAME					= 64;
	public static final int	TCL_BASESET						= 512;
	public static final int	TCL_COLSET						= 768;
	public static final int	TCL_COMMENT						= 64;
	public static final int	TCL_COPYRIGHT					= 128;
	public static final int	TCL_DATE						= 20;
	public static final int	TCL_DEFAULT						= 32;
	public static final int	TCL_DISPLAY						= 32;
	public static final int	TCL_ERRMSG						= 256;
	public static final int	TCL_EXPR						= 1024;
	public static final int	TCL_FILENAME					= 128;
	public static final int	TCL_FMTCLASS					= 16;
	public static final int	TCL_FMTNAME						= 16;
	public static final int	TCL_FMTSUFFIX					= 32;
	public static final int	TCL_FORMAT						= 32;
	public static final int	TCL_HOST						= 32;
	public static final int	TCL_IPADDRESS					= 32;
	public static final int	TCL_LICENCECODE					= 28;
	/**
	 * Defined from TCL_DISPLAY (32), so it changes whenever TCL_DISPLAY does.
	 */
	public static final int	TCL_NAME						= TCL_DISPLAY;
	public static final int	TCL_OBJNAME						= 64;
	public static final int	TCL_PATH						= 96;
	public static final int	TCL_PATHSET						= 1024;
	public static final int	TCL_RANGE						= 32;

	/**
	 * 0x100 is 256, the same value as TCL_ERRMSG.
	 */
	public static final int	TCL_CLASSVALUE					= 0x100;

	/**
	 * Single bits 0x01 to 0x08; the first three match TCM_CLASSASCENT, TCM_CLASSREGEXP and
	 * TCM_CLASSCASEN.
	 */
	public static final int	TCM_ASCENT_SORT					= 0x01;
	public static final int	TCM_REG_EXPRESS					= 0x02;
	public static final int	TCM_VALUE_CASEN					= 0x04;
	public static final int	TCM_OUT_BY_COUNT				= 0x08;

	/**
	 * 0x08000 is 0x8000 written with a leading zero, the same value as TCM_KAXECX and
	 * TCM_PREHIT80.
	 */
	public static final int	TCM_IGNOREDISK					= 0x08000;
	/**
	 * 0x04000 equals TCM_VIRTUALSET, TCM_PREHIT40 and TCM_KAXCST.
	 */
	public static final int	TCM_IGNOREPATH					= 0x04000;

}
