package app.task

import coroutines.Scopes
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult
import com.arthenica.ffmpegkit.FFmpegKitConfig
import dispatch.Contexts
import errors.ExceptionText
import app.ffmpeg.FFmpegHelper
import ffmpeg.ListenerCallback
import session.CompleteCallback
import session.Session
import util.ToastUtils
import java.io.PrintWriter
import java.io.StringWriter

/**
 * One runnable carries either an upload or a session completion, chosen by which constructor built
 * it.
 */
class ReportTask : Runnable {
    // 0 uploads the report request, any other value delivers a finished FFmpeg session
    val mType: Int
    val mData: Any?
    val mTask: Any?

    constructor(session: Session) {
        // Any nonzero type takes the session branch in run.
        mType = 1
        mData = session
        mTask = session.completeCallback
    }

    constructor(resultUtil: DataReporter?, requestData: DataReportRequest?) {
        mType = 0
        mData = requestData
        mTask = resultUtil
    }

    override fun run() {
        // The casts below assume the session constructor set the fields, because mType alone
        // selects the branch.
        if (mType != 0) {
            FFmpegKitConfig.b(mData as Session)
            // A session without a complete callback is still passed to FFmpegKitConfig.b, but
            // nothing is notified.
            if ((mTask as CompleteCallback?) != null) {
                try {
                    val completeCallback = mTask as CompleteCallback
                    val session = mData as Session
                    val callback = completeCallback as ListenerCallback
                    // Kind 0 selects the Kit1 notifier and every other kind the Kit5 notifier,
                    // both launched on the main context.
                    val i = callback.kind
                    val mCompCb = callback.listener
                    when (i) {
                        0 -> {
                            ToastUtils.launch(
                                Scopes.of(Contexts.main),
                                null,
                                FFmpegHelper.ExecuteKit1ResultNotifier(session, mCompCb, null),
                                3
                            )
                        }

                        else -> {
                            ToastUtils.launch(
                                Scopes.of(Contexts.main),
                                null,
                                FFmpegHelper.ExecuteKit5ResultNotifier(session, mCompCb, null),
                                3
                            )
                        }
                    }
                } catch (exception: Exception) {
                    // Exceptions from the callback are caught here so they do not escape run.
                    String.format(
                        "Exception thrown inside session complete callback.%s",
                        ExceptionText.stackTrace(exception)
                    )
                }
            }
        } else {
            try {
                val dataReportRequest = mData as DataReportRequest?
                val dataReportService = mTask as DataReporter
                // The shared result is replaced on every upload, so the last run wins.
                DataReporter.reportResult = dataReportService.reportService.reportData(dataReportRequest)
            } catch (e5: Throwable) {
                // On failure a result is still stored, marked unsuccessful, with the stack trace
                // appended to resultCode.
                val result = DataReportResult()
                DataReporter.reportResult = result
                result.success = false
                val errorMessage = "static data rpc upload error, "
                val stringWriter = StringWriter()
                e5.printStackTrace(PrintWriter(stringWriter))
                result.resultCode =
                    errorMessage + stringWriter.toString()
                val stringWriter2 = StringWriter()
                val printWriter = PrintWriter(stringWriter2)
                e5.printStackTrace(printWriter)
                stringWriter2.toString()
            }
        }
    }
}
