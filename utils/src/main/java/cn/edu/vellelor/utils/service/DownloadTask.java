/*
 * Runs an HTTP download off the main thread and reports it through three abstract hooks. The
 * params are URL, target directory and file name. onPreExecute calls onStart, doInBackground calls
 * download, each progress value reaches onProgress, and the result code reaches onFinished on the
 * UI thread. download records the target in outputFile, which getOutputFile exposes once the task
 * has finished.
 */
package cn.edu.vellelor.utils.service;

import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载任务，参数依次为：下载地址、保存目录、文件名。
 */
public abstract class DownloadTask extends AsyncTask<String, Float, Integer> {

	/**
	 * Result codes of download. They are boxed Integers, so callers compare them with equals, as
	 * ImageLoadTask does.
	 */
	public static final Integer SUCCESS = 0;
	public static final Integer FAILURE = -1;

	private File outputFile;

	@Override
	protected Integer doInBackground(String... params) {
		return download(params);
	}

	@Override
	protected void onPostExecute(Integer result) {
		onDownloadFinished(result);
	}

	@Override
	protected void onProgressUpdate(Float... values) {
		reportProgress(values);
	}

	@Override
	protected void onPreExecute() {
		onStart();
	}

	protected Integer download(String... params) {
		// Running total of bytes copied, used for the progress percentage.
		int count = 0;
		File root = new File(params[1]);
		if (!root.exists())
			root.mkdirs();
		HttpURLConnection conn = null;
		BufferedOutputStream bout = null;
		try {
			URL url = new URL(params[0]);
			conn = (HttpURLConnection) url.openConnection();
			int code = conn.getResponseCode();
			// Only status 200 writes a file; any other status runs the finally block and reaches
			// the FAILURE return at the end.
			if (code == 200) {
				InputStream in = conn.getInputStream();
				// This is -1 when the server declares no length.
				int contentLength = conn.getContentLength();
				BufferedInputStream bin = new BufferedInputStream(in);
				// Set before any byte is written, so it is non-null even when the copy later
				// fails.
				outputFile = new File(params[1], params[2]);
				FileOutputStream out = new FileOutputStream(outputFile);
				bout = new BufferedOutputStream(out);
				int hasRead = 0;
				byte[] buffer = new byte[1024];
				// Reading stops when read returns -1 at end of stream, or 0.
				hasRead = in.read(buffer);
				while (hasRead > 0) {
					count += hasRead;
					// Percent of the declared length; for example, 512 of 2048 bytes gives 25.0.
					// Without a declared length (-1) no progress is reported.
					if (contentLength > 0)
						publishProgress(count * 100.0F / contentLength);
					bout.write(buffer, 0, hasRead);
					hasRead = in.read(buffer);
				}
				bin.close();
				bout.flush();
				bout.close();
				return SUCCESS;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return FAILURE;
		} finally {
			// Closes the file and the connection on failure too; closing twice does no harm.
			try {
				if (bout != null)
					bout.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (conn != null)
				conn.disconnect();
		}
		// Reached for any status other than 200.
		return FAILURE;
	}

	/**
	 * Only the first value is forwarded, which is the single value download publishes each time.
	 */
	protected void reportProgress(Float... values) {
		this.onProgress(values[0]);
	}

	protected void onDownloadFinished(Integer result) {
		this.onFinished(result);
	}

	public abstract void onStart();

	public abstract void onProgress(Float progress);

	public abstract void onFinished(Integer result);

	public File getOutputFile() {
		return outputFile;
	}

}
