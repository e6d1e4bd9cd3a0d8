/*
 * Backs a ViewPager of full-size images: each page is inflated from image_pager_item, filled from
 * the URL at its position, and given save and share buttons whose listeners receive this adapter
 * and the page's ImageView. The page View itself is the key object returned by instantiateItem, so
 * isViewFromObject compares by identity and destroyItem casts the object back to a View to remove
 * it. saveImage writes whatever bitmap a page's ImageView currently shows to public Pictures
 * storage, and requestStoragePermission asks the hosting Activity for write access. Building the
 * adapter also creates an interstitial ad and starts loading it.
 */
package app.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.bumptech.glide.Glide;
import com.ixdetia.happyfriendshipday.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import app.ui.MediaScanListener;
import app.ui.OptionsDialogClickListener;
import app.ui.ShareClickListener;

/**
 * Pages of the full image view: each shows one image URL with a save and a share button.
 */
public final class ImagePagerAdapter extends PagerAdapter {
    /**
     * Always the Activity given to the constructor; requestStoragePermission casts it back to
     * Activity, so it must stay one.
     */
    public final Context context;
    /**
     * The caller's list is kept by reference, and getCount reads its size on each call, so a
     * change to the list must be followed by notifyDataSetChanged.
     */
    public final ArrayList<String> images;
    public final MaxInterstitialAd interstitialAd;

    public ImagePagerAdapter(final Activity activity, final ArrayList<String> images) {
        super();
        this.context = activity;
        this.images = images;
        // The ad unit id comes from a string resource, and loadAd starts a request at once, so
        // every adapter built issues one ad load.
        this.interstitialAd = new MaxInterstitialAd(activity.getString(R.string.interstitial_img_id), activity);
        this.interstitialAd.loadAd();
    }

    @Override
    public final int getCount() {
        return this.images.size();
    }

    @Override
    public final boolean isViewFromObject(final View view, final Object object) {
        // Works because instantiateItem returns the page View itself as the key object.
        return view == object;
    }

    @Override
    public final Object instantiateItem(final ViewGroup container, final int position) {
        // attachToRoot is false so the page View itself is returned; it is added to the container
        // explicitly further down.
        final View page = LayoutInflater.from(this.context).inflate(R.layout.image_pager_item, container, false);
        final ImageView imageView = (ImageView) page.findViewById(R.id.pagerImage);
        // saveImage only succeeds once this load has put a BitmapDrawable in the view; any other
        // drawable, or none, makes it return null.
        Glide.with(this.context).load(this.images.get(position)).into(imageView);
        // The option 4 falls to the save branch; the share option 2 to the image share branch.
        page.findViewById(R.id.pagerSaveBtn).setOnClickListener(new OptionsDialogClickListener(this, 4, imageView));
        page.findViewById(R.id.pagerShareBtn).setOnClickListener(new ShareClickListener(this, imageView, 2));
        container.addView(page);
        return page;
    }

    @Override
    public final void destroyItem(final ViewGroup container, final int position, final Object object) {
        // The object is the page View returned by instantiateItem for this position.
        container.removeView((View) object);
    }

    /**
     * Writes the image view's picture as a JPEG under Pictures/<app_name>. Returns null when
     * there is no picture, the folder can't be made or the write fails.
     */
    public final File saveImage(final ImageView imageView) {
        final Drawable drawable = imageView.getDrawable();
        // instanceof is also false for null, so a view with no picture ends here with null.
        if (!(drawable instanceof BitmapDrawable)) {
            return null;
        }
        final Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // The folder is named after the app_name string, inside the shared Pictures directory.
        final File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                this.context.getString(R.string.app_name));
        // Creation is only tried when the folder is absent; a failed mkdirs ends the save with
        // null.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // The file name is the current time in milliseconds followed by .jpg.
        final File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try {
            final FileOutputStream os = new FileOutputStream(file);
            // Quality 100 is the highest JPEG quality setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            os.flush();
            os.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // A null MIME type array lets the scanner infer the type from the .jpg extension;
        // completion is reported to a MediaScanListener.
        MediaScannerConnection.scanFile(this.context, new String[]{file.getAbsolutePath()}, null, new MediaScanListener());
        return file;
    }

    /**
     * Asks for the storage permission; code 101 as the full status view uses.
     */
    public final void requestStoragePermission() {
        // The permission result comes back to the activity's onRequestPermissionsResult with
        // request code 101.
        ActivityCompat.requestPermissions((Activity) this.context,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
    }
}
