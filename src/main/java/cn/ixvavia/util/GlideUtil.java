/*
 * Loads an image with Glide into an ImageView, picking the transform from an int code and an
 * optional placeholder resource. The two methods differ only in caching. setImageResource keeps
 * the memory cache and stores only the transformed result on disk. setImageALL skips the memory
 * cache and stores both the source and the result on disk.
 */
package cn.ixvavia.util;

import android.widget.ImageView;

import cn.ixvavia.base.BaseApp;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 工具类
 */

public class GlideUtil {
    /**
     * Codes passed as configNumber; 0 to 2 match GlideConfig's returnNumber values.
     */
    public final static int CENTER_CROP = 0;
    public final static int CIRCLE_CROP = 1;
    public final static int FIT_CENTER = 2;
    /**
     * Only setImageResource with degraded 0 handles this code; there it loads with no transform
     * applied.
     */
    public final static int FIT_XY = 3;

    /**
     * @param obj          resource id requirement file
     * @param image        image
     * @param configNumber glide config
     * @param degraded     placeholder resource, 0 is image has no placeholder
     */
    public static void setImageResource(Object obj, ImageView image, int configNumber, int degraded) {
        // A degraded value of 0 means no placeholder; any other value is used as a drawable
        // resource ID shown while loading.
        if (degraded == 0) {
            switch (configNumber) {
                case CIRCLE_CROP:
                    // Uses the application context, so the request is tied to the app's lifetime
                    // rather than to an activity or fragment.
                    Glide.with(BaseApp.getContext())
                            .load(obj)
                            .apply(new RequestOptions().circleCrop()).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .into(image);
                    break;
                case CENTER_CROP:
                    Glide.with(BaseApp.getContext())
                            .load(obj)
                            .apply(new RequestOptions().centerCrop()).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .into(image);
                    break;
                case FIT_CENTER:
                    Glide.with(BaseApp.getContext())
                            .load(obj)
                            .apply(new RequestOptions().fitCenter()).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .into(image);
                    break;
                // No RequestOptions transform is applied here, so the ImageView's own scale type
                // decides the layout.
                case FIT_XY:
                    Glide.with(BaseApp.getContext())
                            .load(obj).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .into(image);
                    break;
                // An unknown code starts no request, so the ImageView keeps whatever it showed
                // before.
                default:
                    break;
            }
        } else {
            // Same three transforms as above, with the placeholder added after the cache settings.
            switch (configNumber) {
                case CIRCLE_CROP:
                    Glide.with(BaseApp.getContext())
                            .load(obj)
                            .apply(new RequestOptions().circleCrop()).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(degraded)
                            .into(image);
                    break;
                case CENTER_CROP:
                    Glide.with(BaseApp.getContext())
                            .load(obj)
                            .apply(new RequestOptions().centerCrop()).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(degraded)
                            .into(image);
                    break;
                case FIT_CENTER:
                    Glide.with(BaseApp.getContext())
                            .load(obj)
                            .apply(new RequestOptions().fitCenter()).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(degraded)

                            .into(image);
                    break;


                // This switch has no FIT_XY case, so FIT_XY with a placeholder reaches this branch
                // and loads nothing.
                default:
                    break;
            }
        }
    }


    /**
     * @param obj          resource id requirement file
     * @param image        image
     * @param configNumber glide config
     * @param degraded     placeholder resource, 0 is image has no placeholder
     */
    public static void setImageALL(Object obj, ImageView image, int configNumber, int degraded) {
        // skipMemoryCache(true) makes every display decode again, while ALL keeps both the source
        // and the transformed data on disk.
        if (degraded == 0) {
            switch (configNumber) {
                case CIRCLE_CROP:
                    Glide.with(BaseApp.getContext())
                            .load(obj)
                            .apply(new RequestOptions().circleCrop()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL)//图片不会缓存于内存中，从而你就不能把图片用于其它地方
                            .into(image);
                    break;
                case CENTER_CROP:
                    Glide.with(BaseApp.getContext())
                            .load(obj)
                            .apply(new RequestOptions().centerCrop()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(image);
                    break;
                case FIT_CENTER:
                    Glide.with(BaseApp.getContext())
                            .load(obj)
                            .apply(new RequestOptions().fitCenter()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(image);
                    break;
                // FIT_XY and unknown codes load nothing in this method.
                default:
                    break;
            }
        } else {
            // Cache settings match the branch above, with the placeholder added.
            switch (configNumber) {
                case CIRCLE_CROP:
                    Glide.with(BaseApp.getContext())
                            .load(obj)
                            .apply(new RequestOptions().circleCrop()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(degraded)//图片不会缓存于内存中，从而你就不能把图片用于其它地方
                            .into(image);
                    break;
                case CENTER_CROP:
                    Glide.with(BaseApp.getContext())
                            .load(obj)
                            .apply(new RequestOptions().centerCrop()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(degraded)
                            .into(image);
                    break;
                case FIT_CENTER:
                    Glide.with(BaseApp.getContext())
                            .load(obj)
                            .apply(new RequestOptions().fitCenter()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(degraded)

                            .into(image);
                    break;


                default:
                    break;
            }
        }
    }
}
