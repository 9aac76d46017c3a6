/*
 * Defines the integer codes of the TRS interface as public static final fields, which the compiler
 * copies into every class that uses them, so a changed value only takes effect where that class is
 * recompiled. TCE_ names are exact codes laid out in blocks by high nibble, such as 0x1x object
 * kinds and 0x4x column types, and act as enumerations. Most TCM_ names are single bits, or unions
 * of bits, that combine with OR. Values repeat across groups, so a number means something only
 * together with the group its name belongs to.
 */
package com.brarolin.trs;

public final class TRSConstant {
	/**
	 * Language codes 0 to 2 are numbered separately from the TCE_CHARSET_ codes below, so
	 * TCE_LANG_UTF8 is 2 while TCE_CHARSET_UTF8 is 3.
	 */
	public static final int TCE_LANG_GB18030 = 0;
	public static final int TCE_LANG_BIG5 = 1;
	public static final int TCE_LANG_UTF8 = 2;

	public static final int TCE_CHARSET_NONE = 0;
	public static final int TCE_CHARSET_GB = 1;
	public static final int TCE_CHARSET_BIG = 2;
	public static final int TCE_CHARSET_UTF8 = 3;
	public static final int TCE_CHARSET_UCS2 = 4;
	/**
	 * Package-private, unlike its neighbours, so code outside com.brarolin.trs cannot name it; its
	 * value 32 is a single bit clear of the 0 to 4 charset codes.
	 */
	final static int TCE_CHARSET_ENGLISH = 32;

	public static final int TCE_IDLE_CLOSE = 0;
	public static final int TCE_JUST_OFFLINE = 1;
	public static final int TCE_STOP_REQUEST = 2;
	public static final int TCE_HALT_URGENT = 3;

	/**
	 * Object-kind codes run from 0x10 to 0x1D without gaps, each an exact value rather than a bit.
	 */
	public static final int TCE_GROUP = 0x10; // 基表组
	public static final int TCE_USER = 0x11; // 用户
	public static final int TCE_DATABASE = 0x12; // 基表
	public static final int TCE_BASECOL = 0x13; // 基表字段
	public static final int TCE_VIEW = 0x14; // 视图表
	public static final int TCE_VIEWCOL = 0x15; // 视图表字段
	public static final int TCE_FORMAT = 0x16; // 格式
	public static final int TCE_INDEX = 0x17; // 索引
	public static final int TCE_RIGHT = 0x18; // 访问控制权限
	public static final int TCE_STATBASE = 0x19; // 统计基表
	public static final int TCE_STATCOL = 0x1A; // 统计字段
	public static final int TCE_BACKGROUP = 0x1B; // 备份组
	public static final int TCE_BACKSERVER = 0x1C; // 备份服务器
	public static final int TCE_BACKOBJECT = 0x1D; // 备份对象

	/**
	 * Privilege kinds 0x20 to 0x23 pair with the TCM_DBA to TCM_CONNECT bits further down as 1
	 * shifted left by the code minus 0x20, so TCE_RESOURCE 0x22 pairs with TCM_RESOURCE 0x0004.
	 */
	public static final int TCE_DBA = 0x20; // 数据库
	public static final int TCE_GDA = 0x21; // 数据组
	public static final int TCE_RESOURCE = 0x22; // 资源
	public static final int TCE_CONNECT = 0x23; // 连接权限

	/**
	 * Dictionary codes pair the same way with TCM_USERDEF to TCM_ANTONYM, as 1 shifted by the code
	 * minus 0x30; for TCE_ANTONYM 0x38 that is 1 << 8 = 0x0100, which is TCM_ANTONYM.
	 */
	public static final int TCE_USERDEF = 0x30; // 用户自定义词典
	public static final int TCE_SEGMENT = 0x31; // 分词词典
	public static final int TCE_SEGMENTEX = 0x32; // 扩展分词词典
	public static final int TCE_STOP = 0x33; // 禁用词词典
	public static final int TCE_STOPEX = 0x34; // 扩充禁用词词典
	public static final int TCE_SPARSE = 0x35; // 分散词词典
	public static final int TCE_THESAURUS = 0x36; // 同义词词典
	public static final int TCE_SYNONYM = 0x37; // 同义词词典
	public static final int TCE_ANTONYM = 0x38; // 反义词词典

	/**
	 * Codes 0x28 to 0x2A fall between the privilege block ending at 0x23 and the dictionary block
	 * starting at 0x30, so they collide with neither.
	 */
	public static final int TCE_NORMAL = 0x28; // 普通
	public static final int TCE_AUTOMATE = 0x29; // 自动
	public static final int TCE_VIRTUAL = 0x2A; // 虚拟

	/**
	 * Column types pair with TCM_DATE to TCM_BIT as 1 shifted by the code minus 0x40; TCE_CHAR
	 * 0x42 gives 0x0004, which is TCM_CHAR.
	 */
	public static final int TCE_DATE = 0x40; // 日期(数字类)
	public static final int TCE_NUMBER = 0x41; // 数字
	public static final int TCE_CHAR = 0x42; // 字符
	public static final int TCE_PHRASE = 0x43; // 词组
	public static final int TCE_DOCUMENT = 0x44; // 文档
	public static final int TCE_BIT = 0x45; // 位图

	/**
	 * These codes are not separate bits: 0x53 equals 0x51 | 0x52, so a bit test against
	 * TCE_UPDATE_EXCL also matches TCE_UPDATE_WAIT.
	 */
	public static final int TCE_SHARE = 0x50; // 共享
	public static final int TCE_ACCESS_EXCL = 0x51; // 不许读写
	public static final int TCE_UPDATE_EXCL = 0x52; // 许读,不许写
	public static final int TCE_UPDATE_WAIT = 0x53; // 等待写
	public static final int TCE_ACCESS_DENY = 0x54; // 再次打开错误

	/**
	 * Three values each have two names: TCE_GB2312 and TCE_GBCODE are both 0x60, TCE_BIG5 and
	 * TCE_BIGCODE are 0x61, and TCE_UNICODE and TCE_UTF8 are 0x63, so such a value cannot be
	 * turned back into one name.
	 */
	public static final int TCE_GB2312 = 0x60; // 简体汉字
	public static final int TCE_GBCODE = 0x60; // GB汉字
	public static final int TCE_BIG5 = 0x61; // 繁体汉字
	public static final int TCE_BIGCODE = 0x61; // BIG5汉字
	public static final int TCE_ENGLISH = 0x62; // 英语字符
	public static final int TCE_UNICODE = 0x63; // 多字节
	public static final int TCE_UTF8 = 0x63; // UTF8编码

	/**
	 * Highlight codes 0x70 to 0x74 use only the low byte, so one of them can share an int with the
	 * TCM_ highlight flags below without overlap.
	 */
	public static final int TCE_NOTHIT = 0x70; // 不处理高亮
	public static final int TCE_RAWSSP = 0x71; // raw高亮
	public static final int TCE_ROWCOL = 0x72; // row/col高亮
	public static final int TCE_OFFSET = 0x73; // offset高亮
	public static final int TCE_DIRECT = 0x74; // direct高亮

	/**
	 * Highlight flags from 0x0100 up are single bits above the TCE_ highlight codes; for example
	 * TCE_RAWSSP | TCM_FIRSTHIT is 0x0871, and masking with 0xFF gives back 0x71.
	 */
	public static final int TCM_DRAWTEXT = 0x0100; // 画矩形框
	public static final int TCM_LINETEXT = 0x0200; // 逐行框中获取
	public static final int TCM_LINEPARA = 0x0400; // 段落化
	public static final int TCM_FIRSTHIT = 0x0800; // 第一个高亮
	public static final int TCM_PREHIT10 = 0x1000; // 前10%高亮
	public static final int TCM_PREHIT20 = 0x2000; // 前20%高亮
	public static final int TCM_PREHIT40 = 0x4000; // 前40%高亮
	public static final int TCM_PREHIT80 = 0x8000; // 前80%高亮
	/**
	 * These four size flags lie in the 0x0F000000 range, clear of the 0x0100 to 0x8000 flags, so
	 * all eight can be set in one int together.
	 */
	public static final int TCM_BAN1KFILE = 0x01000000; // 禁用一般文档文件
	public static final int TCM_BAN4KFILE = 0x02000000; // 禁用中等文档文件
	public static final int TCM_BAN16KFILE = 0x04000000; // 禁用大型文档文件
	public static final int TCM_BAN64KFILE = 0x08000000; // 禁用超大文档文件

	/**
	 * Format codes run as exact values from 0x80 to 0x85; TCE_UCSHIT 0x78 and TCE_PREFIX 0x88 sit
	 * just outside that run.
	 */
	public static final int TCE_UCSHIT = 0x78; // 象素矩形串
	public static final int TCE_RECORD = 0x80; // 行记录格式
	public static final int TCE_TRSLOAD = 0x81; // TRSLOAD格式
	public static final int TCE_ISO2709 = 0x82; // ISO2709(MARC)格式
	public static final int TCE_XML = 0x83; // XML格式
	public static final int TCE_MIRROR = 0x84; // 完全镜像格式
	public static final int TCE_TRANSPORT = 0x85; // 传输控制格式

	public static final int TCE_PREFIX = 0x88; // 可变前缀

	public static final int TCE_NOTSAVE = 0x90; // 不保存
	public static final int TCE_DEFAULT = 0x91; // 缺省
	public static final int TCE_ALONE = 0x92; // 编码
	public static final int TCE_CLASS = 0x93; // 分类
	public static final int TCE_LINK = 0x94; // 链接
	public static final int TCE_DUMB = 0x95; // 兼容

	/**
	 * Privilege bits combine with OR, e.g. TCM_DBA | TCM_CONNECT = 0x0009; the next groups reuse
	 * the same values 0x0001 to 0x0008 with other meanings.
	 */
	public static final int TCM_DBA = 0x0001; // 数据库
	public static final int TCM_GDA = 0x0002; // 数据组
	public static final int TCM_RESOURCE = 0x0004; // 资源
	public static final int TCM_CONNECT = 0x0008; // 连接权限

	public static final int TCM_USERDEF = 0x0001; // 用户自定义词典
	public static final int TCM_SEGMENT = 0x0002; // 分词词典
	public static final int TCM_SEGMENTEX = 0x0004; // 扩展分词词典
	public static final int TCM_STOP = 0x0008; // 禁用词词典
	public static final int TCM_STOPEX = 0x0010; // 禁用词扩充词典
	public static final int TCM_SPARSE = 0x0020; // 分散词词典
	public static final int TCM_THESAURUS = 0x0040; // 同义词词典
	public static final int TCM_SYNONYM = 0x0080; // 同义词词典
	public static final int TCM_ANTONYM = 0x0100; // 反义词词典
	/**
	 * TCM_KNOWASS 0x003E is TCM_SEGMENT through TCM_SPARSE ORed together
	 * (0x02+0x04+0x08+0x10+0x20); TCM_ALLDIC 0x01FE adds the thesaurus, synonym and antonym bits,
	 * but its bit 0x0001 is clear, so it does not include TCM_USERDEF.
	 */
	public static final int TCM_KNOWASS = 0x003E; // 可关联词典
	public static final int TCM_ALLDIC = 0x01FE; // 包括所有词典

	/**
	 * Column-type bits, so a set of types is an OR such as TCM_DATE | TCM_NUMBER = 0x0003.
	 */
	public static final int TCM_DATE = 0x0001; // 日期
	public static final int TCM_NUMBER = 0x0002; // 数字
	public static final int TCM_CHAR = 0x0004; // 字符
	public static final int TCM_PHRASE = 0x0008; // 词组
	public static final int TCM_DOCUMENT = 0x0010; // 文档
	public static final int TCM_BIT = 0x0020; // 位图

	public static final int TCM_SELECT = 0x0001; // 检索
	public static final int TCM_UPDATE = 0x0002; // 更新
	public static final int TCM_INDEX = 0x0004; // 索引
	public static final int TCM_ALTER = 0x0008; // 变更
	public static final int TCM_DROP = 0x0010; // 删除
	/**
	 * 0x001F is the OR of the five privilege bits above, 0x01 through 0x10.
	 */
	public static final int TCM_ALLPRIV = 0x001F; // 所有权限

	/**
	 * Backup mode bits start at 0x0100, above every bit of TCM_ALLPRIV 0x001F, so they never
	 * overlap the privilege bits.
	 */
	public static final int TCM_SPLIT = 0x0100; // 分割镜像
	public static final int TCM_BACKINC = 0x0200; // 增量备份
	public static final int TCM_MIRROR = 0x0400; // 备份镜像

	public static final int TCM_KAXST = 0x0001; // 识别句首字串(sentence)
	public static final int TCM_KAXAT = 0x0002; // 识别原子句(atomic)
	public static final int TCM_KAXPT = 0x0004; // 识别短语(phrase)
	public static final int TCM_KAXUF = 0x0008; // 识别未登录词(unfind)
	public static final int TCM_KAXAB = 0x0010; // 识别自动规则(automaton)
	public static final int TCM_KAXABF = 0x0020; // 识别绝对分界规则(strict auto)
	public static final int TCM_KAXRT = 0x0040; // 识别规则类型(rule type)
	public static final int TCM_KAXBT = 0x0080; // 识别反义词(antonym)
	public static final int TCM_KAXNT = 0x0100; // 识别同义词(synonym)
	public static final int TCM_KAXALLBT = 0x0200; // 剪切所有反义词
	public static final int TCM_KAXALLNT = 0x0400; // 剪切所有同义词
	/**
	 * 0x07FF sets the eleven bits 0x0001 to 0x0400, that is TCM_KAXST through TCM_KAXALLNT;
	 * TCM_KAXLE 0x0800 and the bits above it are not included.
	 */
	public static final int TCM_ALLKAX = 0x07FF; // 识别所有选项
	public static final int TCM_KAXLE = 0x0800; // 识别外来词规则(Loan Extract)
	public static final int TCM_KAXCOG = 0x2000; // 返回语词类别
	public static final int TCM_KAXCST = 0x4000; // 识别包含的句子成分
	public static final int TCM_KAXECX = 0x8000; // 使用扩展规则集

	/**
	 * TCM_NOTSEGMENT and TCM_IDEOSINGLE share 0x0002, so a set bit cannot tell which of the two
	 * was meant.
	 */
	public static final int TCM_MIXSORT = 0x0001; // 混合排序
	public static final int TCM_NOTSEGMENT = 0x0002; // 不使用分词
	public static final int TCM_IDEOSINGLE = 0x0002; // 单字索引
	public static final int TCM_NOTHISTORY = 0x0004; // 检索不带历史
	public static final int TCM_NOTPOINT = 0x0008; // 检索不带记录号
	/**
	 * These four are values of one field, not independent bits: TCM_DOCNOT 0x0030 equals
	 * TCM_DOCAND | TCM_DOCOR, so a bit test for TCM_DOCAND also fires for TCM_DOCNOT.
	 */
	public static final int TCM_DOCAND = 0x0010; // 文档交
	public static final int TCM_DOCOR = 0x0020; // 文档并
	public static final int TCM_DOCNOT = 0x0030; // 文档差
	public static final int TCM_DOCXOR = 0x0040; // 文档异或
	public static final int TCM_PRIORDEFCOL = 0x0100; // 优选缺省字段
	public static final int TCM_SORTALWAYS = 0x0200; // 通配符模糊排序
	public static final int TCM_SORTWORDV1 = 0x0400; // 索引分词排序
	public static final int TCM_SORTWORDV2 = 0x0800; // 分词排序
	public static final int TCM_LIFOSPARE = 0x1000; // 最后文档首选
	public static final int TCM_IGNOREHFW = 0x2000; // 忽略高频词
	public static final int TCM_VIRTUALSET = 0x4000; // 保持虚拟排序数组
	/**
	 * 0x10000 is the same value as TCM_PRUNE_RECORD further down.
	 */
	public static final int TCM_BANSTOPDIC = 0x10000; // 禁止停用词词典

	/**
	 * Same values 0x01, 0x02 and 0x04 as TCM_ASCENT_SORT, TCM_REG_EXPRESS and TCM_VALUE_CASEN
	 * further down.
	 */
	public static final int TCM_CLASSASCENT = 0x0001; // 递增排列
	public static final int TCM_CLASSREGEXP = 0x0002; // 模式匹配
	public static final int TCM_CLASSCASEN = 0x0004; // 区分大小写

	/**
	 * Each pruning value is a single bit from 0x010000 to 0x100000, so they combine with OR, e.g.
	 * TCM_PRUNE_SERVER | TCM_PRUNE_PERCENT = 0x060000.
	 */
	public static final int TCM_PRUNE_ALWAYS = 0x100000; // 总是使用剪枝
	public static final int TCM_PRUNE_ANYREC = 0x080000; // 任意记录个数
	public static final int TCM_PRUNE_SERVER = 0x040000; // 在服务器端剪枝
	public static final int TCM_PRUNE_PERCENT = 0x020000; // 剪枝百分比
	public static final int TCM_PRUNE_RECORD = 0x010000; // 剪枝记录个数

	/**
	 * TCL_ values are not unique: 0x20 alone names TCL_DEFAULT, TCL_DISPLAY, TCL_FMTSUFFIX,
	 * TCL_FORMAT, TCL_HOST, TCL_IPADDRESS, TCL_NAME and TCL_RANGE. Values such as 0x14, 0x1C and
	 * 0x300 are not single bits, so these are plain numbers rather than flags.
	 */
	public static final int TCL_ALIAS = 0x40; // 别名
	public static final int TCL_ATTRNAME = 0x40; // 属性名称
	public static final int TCL_BASESET = 0x200; // 基表集
	public static final int TCL_COLSET = 0x300; // 字段集
	public static final int TCL_COMMENT = 0x40; // 注释
	public static final int TCL_COPYRIGHT = 0x80; // 版权
	public static final int TCL_DATE = 0x14; // 日期
	public static final int TCL_DEFAULT = 0x20; // 缺省值
	public static final int TCL_DISPLAY = 0x20; // 显示名称
	public static final int TCL_ERRMSG = 0x100; // 错误描述
	public static final int TCL_EXPR = 0x400; // 表达式
	public static final int TCL_FILENAME = 0x80; // 文件名
	public static final int TCL_FMTCLASS = 0x10; // 格式组
	public static final int TCL_FMTNAME = 0x10; // 格式名
	public static final int TCL_FMTSUFFIX = 0x20; // 格式后缀
	public static final int TCL_FORMAT = 0x20; // 格式名
	public static final int TCL_HOST = 0x20; // 主机名
	public static final int TCL_IPADDRESS = 0x20; // 网络地址
	public static final int TCL_LICENCECODE = 0x1C; // 许可证录码
	public static final int TCL_NAME = 0x20; // 名称
	public static final int TCL_OBJNAME = 0x40; // 对象名称
	public static final int TCL_PATH = 0x60; // 路径
	public static final int TCL_PATHSET = 0x400; // 路径集
	public static final int TCL_RANGE = 0x20;
	public static final int TCL_CLASSVALUE = 0x100; // 分类值

	/**
	 * Bits 0x01 to 0x08 combine with OR, e.g. TCM_ASCENT_SORT | TCM_OUT_BY_COUNT = 0x09;
	 * TCM_IGNOREDISK and TCM_IGNOREPATH sit far higher, at 0x8000 and 0x4000.
	 */
	public static final int TCM_ASCENT_SORT = 0x01; // 强制递增排序
	public static final int TCM_REG_EXPRESS = 0x02; // 使用正则表达式
	public static final int TCM_VALUE_CASEN = 0x04; // 区分大小写
	public static final int TCM_OUT_BY_COUNT = 0x08; // 按记录数排序输出
	public static final int TCM_IGNOREDISK = 0x8000; // 不返回整库负载数组
	public static final int TCM_IGNOREPATH = 0x4000; // 不返回备份服务器负载数组
}
