/*
 * Downloads an image file and, when the task succeeds, decodes it into the given ImageView. The
 * start and progress hooks do nothing.
 */
package cn.edu.vellelor.utils.service;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

public class ImageLoadTask extends DownloadTask {

	private ImageView imageView;

	public ImageLoadTask(ImageView imageView) {
		this.imageView = imageView;
	}

	@Override
	public void onStart() {
		
	}

	@Override
	public void onProgress(Float progress) {
		
	}

	@Override
	public void onFinished(Integer result) {
		// 下载失败时没有可用的文件
		if (!SUCCESS.equals(result)) {
			return;
		}
		// Runs on the UI thread. A file that BitmapFactory cannot decode yields null, which clears
		// the view.
		Bitmap bitmap = BitmapFactory.decodeFile(this.getOutputFile()
				.getAbsolutePath());
		imageView.setImageBitmap(bitmap);
	}

}
