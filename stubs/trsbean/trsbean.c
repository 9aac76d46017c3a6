/*
 * Stand-in for the native library trsbean: a JNI bridge with no logic of its own.
 * Each native of com.calbedor.client.TRSJNIV61 that src/main calls forwards to the static method of the
 * same name and JNI signature on the Java class trsbean.TRSBean and returns its result. The Java method is
 * looked up at the first call; if it is missing, the pending NoSuchMethodError is thrown into Java.
 */
#include <jni.h>
#include <stddef.h>

static jclass bean;

/* Finds the static method of trsbean.TRSBean named by the JNI name with each "_1" read as "_". */
static jmethodID lookup(JNIEnv *env, const char *jniName, const char *sig)
{
	char name[64];
	size_t n = 0;

	for (; *jniName != 0 && n < sizeof name - 1; jniName++)
		if (!(*jniName == '1' && n > 0 && name[n - 1] == '_'))
			name[n++] = *jniName;
	name[n] = 0;
	if (bean == NULL)
	{
		jclass local = (*env)->FindClass(env, "trsbean/TRSBean");
		if (local == NULL)
			return NULL;
		bean = (*env)->NewGlobalRef(env, local);
		(*env)->DeleteLocalRef(env, local);
	}
	return (*env)->GetStaticMethodID(env, bean, name, sig);
}

#define P JNIEnv *env, jclass cls

/* One native: its return type R, the Call<K>Method kind, its JNI-escaped name, its signature, its
 * parameters, then the arguments it passes on. */
#define BRIDGE(R, K, NAME, SIG, PARAMS, ...) \
	JNIEXPORT R JNICALL Java_com_calbedor_client_TRSJNIV61_##NAME PARAMS \
	{ \
		static jmethodID mid; \
		if (mid == NULL && (mid = lookup(env, #NAME, SIG)) == NULL) \
			return (R) 0; \
		return (R) (*env)->CallStatic##K##Method(env, bean, mid, ##__VA_ARGS__); \
	}

BRIDGE(jlong, Long, TRS_1InstallHook, "(JLjava/lang/Object;)J",
	(P, jlong a, jobject b), a, b)
BRIDGE(jboolean, Boolean, TRS_1RemoveHook, "(JJ)Z",
	(P, jlong a, jlong b), a, b)
BRIDGE(jlong, Long, TRS_1Connect, "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)J",
	(P, jstring a, jstring b, jstring c, jstring d, jstring e), a, b, c, d, e)
BRIDGE(jlong, Long, TRS_1Reconnect, "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)J",
	(P, jstring a, jstring b, jstring c, jstring d, jstring e, jstring f), a, b, c, d, e, f)
BRIDGE(jboolean, Boolean, TRS_1Close, "(J)Z",
	(P, jlong a), a)
BRIDGE(jboolean, Boolean, TRS_1Cleanup, "(J)Z",
	(P, jlong a), a)
BRIDGE(jint, Int, TRS_1GetJNIVersion, "()I",
	(P))
BRIDGE(jstring, Object, TRS_1GetFullVersion, "(J)Ljava/lang/String;",
	(P, jlong a), a)
BRIDGE(jstring, Object, TRS_1GetLastError, "(J)Ljava/lang/String;",
	(P, jlong a), a)
BRIDGE(jint, Int, TRS_1SetMaintOptions, "(JCLjava/lang/String;Ljava/lang/String;IZ)I",
	(P, jlong a, jchar b, jstring c, jstring d, jint e, jboolean f), a, b, c, d, e, f)
BRIDGE(jint, Int, TRS_1SetControlFile, "(JLjava/lang/String;)I",
	(P, jlong a, jstring b), a, b)
BRIDGE(jint, Int, TRS_1SetTempPath, "(JLjava/lang/String;)I",
	(P, jlong a, jstring b), a, b)
BRIDGE(jstring, Object, TRS_1GetConfig, "(J)Ljava/lang/String;",
	(P, jlong a), a)
BRIDGE(jobjectArray, Object, TRS_1GetSystemInfo, "(JILjava/lang/Class;)[Ljava/lang/Object;",
	(P, jlong a, jint b, jclass c), a, b, c)
BRIDGE(jobjectArray, Object, TRS_1GetBackInfo, "(JLjava/lang/String;ILjava/lang/Class;)[Ljava/lang/Object;",
	(P, jlong a, jstring b, jint c, jclass d), a, b, c, d)
BRIDGE(jobjectArray, Object, TRS_1GetKnowAss, "(J)[Ljava/lang/String;",
	(P, jlong a), a)
BRIDGE(jobjectArray, Object, getSegmentWords, "(JLjava/lang/String;ZZI)[Ljava/lang/String;",
	(P, jlong a, jstring b, jboolean c, jboolean d, jint e), a, b, c, d, e)
BRIDGE(jint, Int, TRS_1SetConfig, "(JLjava/lang/String;[Ljava/lang/String;)I",
	(P, jlong a, jstring b, jobjectArray c), a, b, c)
BRIDGE(jint, Int, TRS_1SetAutoExtend, "(JLjava/lang/String;Ljava/lang/String;Ljava/lang/String;I)I",
	(P, jlong a, jstring b, jstring c, jstring d, jint e), a, b, c, d, e)
BRIDGE(jint, Int, TRS_1SetConnectOption, "(JLjava/lang/String;Ljava/lang/String;)I",
	(P, jlong a, jstring b, jstring c), a, b, c)
BRIDGE(jint, Int, TRS_1SetResultOption, "(JLjava/lang/String;Ljava/lang/String;)I",
	(P, jlong a, jstring b, jstring c), a, b, c)
BRIDGE(jstring, Object, TRS_1Admin_1ExtendFunc, "(JLjava/lang/String;Z)Ljava/lang/String;",
	(P, jlong a, jstring b, jboolean c), a, b, c)
BRIDGE(jint, Int, TRS_1Admin_1CreateDataBase, "(JLjava/lang/String;[Ljava/lang/String;)I",
	(P, jlong a, jstring b, jobjectArray c), a, b, c)
BRIDGE(jint, Int, TRS_1Admin_1CreateFormat, "(JLjava/lang/String;)I",
	(P, jlong a, jstring b), a, b)
BRIDGE(jint, Int, TRS_1Admin_1CreateGroup, "(JLjava/lang/String;)I",
	(P, jlong a, jstring b), a, b)
BRIDGE(jint, Int, TRS_1Admin_1CreateUser, "(JLjava/lang/String;)I",
	(P, jlong a, jstring b), a, b)
BRIDGE(jint, Int, TRS_1Admin_1CreateView, "(JLjava/lang/String;[Ljava/lang/String;)I",
	(P, jlong a, jstring b, jobjectArray c), a, b, c)
BRIDGE(jint, Int, TRS_1Admin_1CreateIndex, "(JLjava/lang/String;Ljava/lang/String;Ljava/lang/String;J)I",
	(P, jlong a, jstring b, jstring c, jstring d, jlong e), a, b, c, d, e)
BRIDGE(jint, Int, TRS_1Admin_1DeleteIndex, "(JLjava/lang/String;Ljava/lang/String;Ljava/lang/String;J)I",
	(P, jlong a, jstring b, jstring c, jstring d, jlong e), a, b, c, d, e)
BRIDGE(jint, Int, TRS_1Admin_1DeleteObject, "(JILjava/lang/String;)I",
	(P, jlong a, jint b, jstring c), a, b, c)
BRIDGE(jint, Int, TRS_1Admin_1RenameObject, "(JILjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)I",
	(P, jlong a, jint b, jstring c, jstring d, jstring e, jstring f), a, b, c, d, e, f)
BRIDGE(jint, Int, TRS_1Admin_1AlterDataBase, "(JLjava/lang/String;[Ljava/lang/String;[Ljava/lang/String;Ljava/lang/String;)I",
	(P, jlong a, jstring b, jobjectArray c, jobjectArray d, jstring e), a, b, c, d, e)
BRIDGE(jint, Int, TRS_1Admin_1AlterFormat, "(JLjava/lang/String;)I",
	(P, jlong a, jstring b), a, b)
BRIDGE(jint, Int, TRS_1Admin_1AlterGroup, "(JLjava/lang/String;)I",
	(P, jlong a, jstring b), a, b)
BRIDGE(jint, Int, TRS_1Admin_1AlterUser, "(JLjava/lang/String;)I",
	(P, jlong a, jstring b), a, b)
BRIDGE(jint, Int, TRS_1Admin_1AlterView, "(JLjava/lang/String;[Ljava/lang/String;[Ljava/lang/String;Ljava/lang/String;)I",
	(P, jlong a, jstring b, jobjectArray c, jobjectArray d, jstring e), a, b, c, d, e)
BRIDGE(jint, Int, TRS_1Admin_1AutomateViewEx, "(JLjava/lang/String;Ljava/lang/String;Ljava/lang/String;)I",
	(P, jlong a, jstring b, jstring c, jstring d), a, b, c, d)
BRIDGE(jint, Int, TRS_1Admin_1ExpandView, "(JLjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;I)I",
	(P, jlong a, jstring b, jstring c, jstring d, jstring e, jint f), a, b, c, d, e, f)
BRIDGE(jint, Int, TRS_1Admin_1CopyDataBase, "(JLjava/lang/String;Ljava/lang/String;)I",
	(P, jlong a, jstring b, jstring c), a, b, c)
BRIDGE(jint, Int, TRS_1Admin_1BackupDatabase, "(JLjava/lang/String;Ljava/lang/String;)I",
	(P, jlong a, jstring b, jstring c), a, b, c)
BRIDGE(jint, Int, TRS_1Admin_1RecoverDatabase, "(JLjava/lang/String;Ljava/lang/String;Ljava/lang/String;Z)I",
	(P, jlong a, jstring b, jstring c, jstring d, jboolean e), a, b, c, d, e)
BRIDGE(jint, Int, TRS_1Admin_1LockDatabase, "(JLjava/lang/String;I)I",
	(P, jlong a, jstring b, jint c), a, b, c)
BRIDGE(jint, Int, TRS_1Admin_1OptimizeDatabase, "(JLjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)I",
	(P, jlong a, jstring b, jstring c, jstring d, jstring e), a, b, c, d, e)
BRIDGE(jint, Int, TRS_1Admin_1ValidateIndex, "(JLjava/lang/String;Ljava/lang/String;Ljava/lang/String;)I",
	(P, jlong a, jstring b, jstring c, jstring d), a, b, c, d)
BRIDGE(jstring, Object, TRS_1Admin_1StatDatabase, "(JLjava/lang/String;)Ljava/lang/String;",
	(P, jlong a, jstring b), a, b)
BRIDGE(jstring, Object, TRS_1Admin_1StatCol, "(JLjava/lang/String;Ljava/lang/String;)Ljava/lang/String;",
	(P, jlong a, jstring b, jstring c), a, b, c)
BRIDGE(jobjectArray, Object, TRS_1GetObjectList, "(JIILjava/lang/String;Ljava/lang/String;I)[Ljava/lang/String;",
	(P, jlong a, jint b, jint c, jstring d, jstring e, jint f), a, b, c, d, e, f)
BRIDGE(jint, Int, TRS_1Admin_1ExtendAttribute, "(JLjava/lang/String;Ljava/lang/String;II)I",
	(P, jlong a, jstring b, jstring c, jint d, jint e), a, b, c, d, e)
BRIDGE(jint, Int, TRS_1Admin_1GetRightInfo, "(JLjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)I",
	(P, jlong a, jstring b, jstring c, jstring d, jstring e), a, b, c, d, e)
BRIDGE(jint, Int, TRS_1Admin_1GrantRight, "(JILjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)I",
	(P, jlong a, jint b, jstring c, jstring d, jstring e, jstring f), a, b, c, d, e, f)
BRIDGE(jint, Int, TRS_1Admin_1RevokeRight, "(JILjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)I",
	(P, jlong a, jint b, jstring c, jstring d, jstring e, jstring f), a, b, c, d, e, f)
BRIDGE(jint, Int, TRS_1Admin_1CopyRecords, "(JLjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;ZLjava/lang/Object;Ljava/lang/Object;)I",
	(P, jlong a, jstring b, jstring c, jstring d, jstring e, jstring f, jstring g, jstring h, jboolean i, jobject j, jobject k), a, b, c, d, e, f, g, h, i, j, k)
BRIDGE(jint, Int, TRS_1Admin_1LoadRecords, "(JLjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;ZLjava/lang/Object;Ljava/lang/Object;)I",
	(P, jlong a, jstring b, jstring c, jstring d, jstring e, jboolean f, jobject g, jobject h), a, b, c, d, e, f, g, h)
BRIDGE(jint, Int, TRS_1Admin_1DeleteRecord, "(JLjava/lang/String;Ljava/lang/String;Ljava/lang/String;Z)I",
	(P, jlong a, jstring b, jstring c, jstring d, jboolean e), a, b, c, d, e)
BRIDGE(jint, Int, TRS_1Admin_1InsertRecord, "(JLjava/lang/String;Ljava/lang/String;Ljava/lang/String;C)I",
	(P, jlong a, jstring b, jstring c, jstring d, jchar e), a, b, c, d, e)
BRIDGE(jint, Int, TRS_1Admin_1UpdateRecord, "(JLjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;C)I",
	(P, jlong a, jstring b, jstring c, jstring d, jstring e, jchar f), a, b, c, d, e, f)
BRIDGE(jlong, Long, TRS_1ExecuteSelectRecord, "(JLjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;IILjava/lang/Object;)J",
	(P, jlong a, jstring b, jstring c, jstring d, jstring e, jstring f, jint g, jint h, jobject i), a, b, c, d, e, f, g, h, i)
BRIDGE(jlong, Long, TRS_1ExecuteSelectWordEx, "(JLjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;ILjava/lang/Object;)J",
	(P, jlong a, jstring b, jstring c, jstring d, jstring e, jint f, jobject g), a, b, c, d, e, f, g)
BRIDGE(jint, Int, TRS_1Result_1Close, "(J)I",
	(P, jlong a), a)
BRIDGE(jint, Int, TRS_1Result_1SetBufferSize, "(JIIIZ)I",
	(P, jlong a, jint b, jint c, jint d, jboolean e), a, b, c, d, e)
BRIDGE(jint, Int, TRS_1Result_1ClearBuffer, "(J[J)I",
	(P, jlong a, jlongArray b), a, b)
BRIDGE(jint, Int, TRS_1Result_1SetReadOptions, "(JLjava/lang/String;Ljava/lang/String;Ljava/lang/String;II)I",
	(P, jlong a, jstring b, jstring c, jstring d, jint e, jint f), a, b, c, d, e, f)
BRIDGE(jint, Int, TRS_1Result_1SaveResult, "(JLjava/lang/String;Ljava/lang/String;Ljava/lang/String;II)I",
	(P, jlong a, jstring b, jstring c, jstring d, jint e, jint f), a, b, c, d, e, f)
BRIDGE(jint, Int, TRS_1Result_1SortResult, "(JLjava/lang/String;ZLjava/lang/Object;)I",
	(P, jlong a, jstring b, jboolean c, jobject d), a, b, c, d)
BRIDGE(jint, Int, TRS_1Result_1ClassResult, "(JLjava/lang/String;Ljava/lang/String;ILjava/lang/String;ZILjava/lang/Object;)I",
	(P, jlong a, jstring b, jstring c, jint d, jstring e, jboolean f, jint g, jobject h), a, b, c, d, e, f, g, h)
BRIDGE(jint, Int, TRS_1Result_1GetRecordInfo, "(JJILjava/lang/Object;)I",
	(P, jlong a, jlong b, jint c, jobject d), a, b, c, d)
BRIDGE(jint, Int, TRS_1Result_1GetIndexWordInfo, "(JJLjava/lang/Object;)I",
	(P, jlong a, jlong b, jobject c), a, b, c)
BRIDGE(jint, Int, TRS_1Result_1GetColumnInfo, "(JJIILjava/lang/Object;)I",
	(P, jlong a, jlong b, jint c, jint d, jobject e), a, b, c, d, e)
BRIDGE(jint, Int, TRS_1Result_1GetSectionInfo, "(JILjava/lang/Object;)I",
	(P, jlong a, jint b, jobject c), a, b, c)
BRIDGE(jint, Int, TRS_1Result_1GetClassInfo, "(JILjava/lang/Object;)I",
	(P, jlong a, jint b, jobject c), a, b, c)
BRIDGE(jdouble, Double, TRS_1Result_1GetStatisticInfo, "(JII)D",
	(P, jlong a, jint b, jint c), a, b, c)
BRIDGE(jint, Int, TRS_1Result_1GetMultiCount, "(JJI)I",
	(P, jlong a, jlong b, jint c), a, b, c)
BRIDGE(jbyteArray, Object, TRS_1Result_1GetBytes, "(JJII)[B",
	(P, jlong a, jlong b, jint c, jint d), a, b, c, d)
BRIDGE(jstring, Object, TRS_1Result_1GetDetail, "(JJII)Ljava/lang/String;",
	(P, jlong a, jlong b, jint c, jint d), a, b, c, d)
BRIDGE(jstring, Object, TRS_1Result_1GetFileName, "(JJII)Ljava/lang/String;",
	(P, jlong a, jlong b, jint c, jint d), a, b, c, d)
BRIDGE(jstring, Object, TRS_1Result_1GetContentType, "(JJII)Ljava/lang/String;",
	(P, jlong a, jlong b, jint c, jint d), a, b, c, d)
BRIDGE(jstring, Object, TRS_1Result_1GetContentFormat, "(JJII)Ljava/lang/String;",
	(P, jlong a, jlong b, jint c, jint d), a, b, c, d)
BRIDGE(jstring, Object, TRS_1Result_1GetRecordBase, "(JJ)Ljava/lang/String;",
	(P, jlong a, jlong b), a, b)
BRIDGE(jstring, Object, TRS_1Result_1GetDetailWithHitPoints, "(JJIILjava/lang/String;)Ljava/lang/String;",
	(P, jlong a, jlong b, jint c, jint d, jstring e), a, b, c, d, e)
BRIDGE(jobjectArray, Object, TRS_1Result_1GetHitPoints, "(JJI)[Ljava/lang/String;",
	(P, jlong a, jlong b, jint c), a, b, c)
BRIDGE(jstring, Object, TRS_1Result_1AddHitPoints, "(JJILjava/lang/String;Ljava/lang/String;)Ljava/lang/String;",
	(P, jlong a, jlong b, jint c, jstring d, jstring e), a, b, c, d, e)
BRIDGE(jstring, Object, TRS_1GetLicenceCode, "(J)Ljava/lang/String;",
	(P, jlong a), a)
BRIDGE(jboolean, Boolean, TRS_1TestLicenceCode, "(J)Z",
	(P, jlong a), a)
BRIDGE(jboolean, Boolean, TRS_1SetCharset, "(IZ)Z",
	(P, jint a, jboolean b), a, b)
BRIDGE(jint, Int, TRS_1GetCharset, "(Z)I",
	(P, jboolean a), a)
BRIDGE(jstring, Object, TRS_1Utils_1SimplifiedToTraditional, "(Ljava/lang/String;)Ljava/lang/String;",
	(P, jstring a), a)
BRIDGE(jstring, Object, TRS_1Utils_1TraditionalToSimplified, "(Ljava/lang/String;)Ljava/lang/String;",
	(P, jstring a), a)
BRIDGE(jlong, Long, TRS_1ExecutePickRecord, "(JLjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;IILjava/lang/Object;)J",
	(P, jlong a, jstring b, jstring c, jstring d, jstring e, jint f, jint g, jobject h), a, b, c, d, e, f, g, h)
BRIDGE(jint, Int, TRS_1OpenTransFile, "(JLjava/lang/String;Z)I",
	(P, jlong a, jstring b, jboolean c), a, b, c)
BRIDGE(jint, Int, TRS_1WriteTransRecord, "(JJLjava/lang/String;Ljava/lang/String;)I",
	(P, jlong a, jlong b, jstring c, jstring d), a, b, c, d)
BRIDGE(jint, Int, TRS_1WriteTransColumn, "(JLjava/lang/String;Ljava/lang/String;[BILjava/lang/String;Ljava/lang/String;Z)I",
	(P, jlong a, jstring b, jstring c, jbyteArray d, jint e, jstring f, jstring g, jboolean h), a, b, c, d, e, f, g, h)
BRIDGE(jint, Int, TRS_1FlushTransFile, "(J)I",
	(P, jlong a), a)
BRIDGE(jint, Int, TRS_1CloseTransFile, "(J)I",
	(P, jlong a), a)
