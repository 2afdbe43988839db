/*
 * Adapts Glide's URL loading to android Uri models. handles accepts a Uri only when its scheme is
 * "http" or "https". buildLoadData turns the Uri into a GlideUrl through its string form and hands
 * it to the wrapped GlideUrl loader. The nested Factory gets that wrapped loader from the
 * MultiModelLoaderFactory, so the actual fetching is done by whichever loader is registered for
 * GlideUrl to InputStream.
 */
package app.loader;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A ModelLoader for HTTP/HTTPS Uris. Accepts no other Uri schemes (including, notably, file: Uris).
 */
public class HttpUriLoader<Data> implements ModelLoader<Uri, Data> {
  /**
   * HashSet.contains compares exact strings, so only these lowercase spellings match.
   */
  public static final Set<String> SCHEMES =
      Collections.unmodifiableSet(
          new HashSet<>(Arrays.asList("http", "https")));

  public final ModelLoader<GlideUrl, Data> urlLoader;

  public HttpUriLoader(ModelLoader<GlideUrl, Data> urlLoader) {
    this.urlLoader = urlLoader;
  }

  @Override
  public ModelLoader.LoadData<Data> buildLoadData(@NonNull Uri model, int width, int height, @NonNull Options options) {
    return urlLoader.buildLoadData(new GlideUrl(model.toString()), width, height, options);
  }

  @Override
  public boolean handles(@NonNull Uri model) {
    // A Uri without a scheme gives null here, which the set does not contain, so such a Uri is not
    // handled.
    return SCHEMES.contains(model.getScheme());
  }

  /** Creates InputStreams for Uris with HTTP or HTTPS schemes. */
  public static class Factory implements ModelLoaderFactory<Uri, InputStream> {
    @Override
    @NonNull
    public ModelLoader<Uri, InputStream> build(@NonNull MultiModelLoaderFactory models) {
      return new HttpUriLoader<>(models.build(GlideUrl.class, InputStream.class));
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }

}
