/*
 * Uploads up to five stored ANR reports when ANR reporting is on, then starts AnrMonitor polling;
 * this runs only once per process. sendReports reads the report files, keeps the valid ones, sorts
 * them and uploads the first five under "anr_reports". onUploadResponse marks that same slice as
 * uploaded only on an error-free response whose success flag is true.
 */
package app.anr

import com.facebook.FacebookSdk as AppSdk
import com.facebook.GraphResponse as UploadResponse
import com.facebook.internal.Utility as StringUtils
import com.facebook.internal.instrument.InstrumentData as AnrReport
import com.facebook.internal.instrument.InstrumentUtility as AnrSupport
import com.facebook.internal.instrument.crashshield.CrashShieldHandler as CrashGuard
import org.json.JSONArray
import org.json.JSONException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min

object AnrReporter {
	private val started = AtomicBoolean(false)
	
	@Synchronized
	fun start() {
		if(CrashGuard.isDisabled(AnrReporter::class.java)) return
		
		try {
			// Only the first call gets past this line; later calls return here, even if the first
			// call threw further down.
			if(started.getAndSet(true)) return
			
			if(AppSdk.isAnrEnabled()) sendReports()
			
			AnrMonitor.start()
		}
		catch(error: Throwable) {
			CrashGuard.handleError(error, AnrReporter::class.java)
		}
	}
	
	fun sendReports() {
		if(CrashGuard.isDisabled(AnrReporter::class.java)) return
		
		try {
			if(StringUtils.isAnrReportingDisabled()) return
			
			val reports = AnrSupport.reportFiles()
				.map { AnrReport.fromFile(it) }
				.filter(AnrReport::isValid)
				.sortedWith { first, second -> compareReports(first, second) }
			
			val array = JSONArray()
			
			for(i in 0 until min(reports.size, 5)) {
				array.put(reports[i])
			}
			
			AnrSupport.uploadReports("anr_reports", array) { onUploadResponse(reports.subList(0, min(reports.size, 5)), it) }
		}
		catch(error: Throwable) {
			CrashGuard.handleError(error, AnrReporter::class.java)
		}
	}
	
	/**
	 * Returns 0 when the guard is off or compareTo throws; because sortedWith is stable, such
	 * pairs keep their file order.
	 */
	private fun compareReports(first: AnrReport, second: AnrReport) =
		if(CrashGuard.isDisabled(AnrReporter::class.java)) 0
		else try {
			first.compareTo(second)
		}
		catch(error: Throwable) {
			CrashGuard.handleError(error, AnrReporter::class.java)
			
			0
		}
	
	private fun onUploadResponse(reports: List<AnrReport>, response: UploadResponse) {
		if(CrashGuard.isDisabled(AnrReporter::class.java)) return
		
		try {
			// A null jsonObject makes this comparison false, so nothing is marked.
			if(response.error == null && response.jsonObject?.getBoolean("success") == true) {
				reports.forEach(AnrReport::markUploaded)
			}
		}
		catch(_: JSONException) {
			// Missing or non-boolean "success" field, don't mark reports as uploaded
		}
		catch(error: Throwable) {
			CrashGuard.handleError(error, AnrReporter::class.java)
		}
	}
}
