package app.anr

import android.content.Context
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.internal.FeatureManager
import com.facebook.internal.Utility
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import org.json.JSONArray
import java.io.File

// AnrMonitor and AnrReporter run on the Facebook SDK's instrument API (facebook-core 16); these
// are its members under the names the two call them by.

/** True once [owner] has failed and its checks are shut off. */
internal fun CrashShieldHandler.isDisabled(owner: Any) = CrashShieldHandler.isObjectCrashing(owner)

/** Shuts [owner]'s checks off after [error]. */
internal fun CrashShieldHandler.handleError(error: Throwable, owner: Any) = CrashShieldHandler.handleThrowable(error, owner)

internal val FacebookSdk.applicationContext: Context
	get() = FacebookSdk.getApplicationContext()

/** Whether the SDK's ANR reporting feature is on. */
internal fun FacebookSdk.isAnrEnabled() = FeatureManager.isEnabled(FeatureManager.Feature.AnrReport)

/** True when the user limited data processing: no report is sent then. */
internal fun Utility.isAnrReportingDisabled() = Utility.isDataProcessingRestricted

/** The thread's stack, one frame a line ("" when the SDK gives none). */
internal fun InstrumentUtility.stackTraceOf(thread: Thread) = InstrumentUtility.getStackTrace(thread).orEmpty()

/** True when the thread's stack holds the SDK's own frames, so the hang is the SDK's to report. */
internal fun InstrumentUtility.isBlocked(thread: Thread) = InstrumentUtility.isSDKRelatedThread(thread)

internal fun InstrumentUtility.reportFiles() = InstrumentUtility.listAnrReportFiles()

internal fun InstrumentUtility.uploadReports(type: String, reports: JSONArray, callback: GraphRequest.Callback) =
	InstrumentUtility.sendReports(type, reports, callback)

internal fun InstrumentData.Companion.create(cause: String?, stackTrace: String?) = InstrumentData.Builder.build(cause, stackTrace)

internal fun InstrumentData.Companion.fromFile(file: File) = InstrumentData.Builder.load(file)

/** Saves the report, to be sent on the next start. */
internal fun InstrumentData.send() = save()

/** Deletes the sent report's file. */
internal fun InstrumentData.markUploaded() = clear()
