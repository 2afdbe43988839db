package app.loader;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import com.bumptech.glide.load.data.AssetFileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A {@link ModelLoader} for translating uris for local resources into
 * {@link InputStream}, {@link ParcelFileDescriptor}s, etc.
 *
 * @param <Data> The type of data that will be returned for local resources (InputStream,
 *     ParcelFileDescriptor, etc).
 */
public class ResourceUriLoader<Data> implements ModelLoader<Uri, Data> {

  /**
   * Only these three schemes are accepted. handles() checks membership here, so a Uri with any
   * other scheme, or with no scheme, is left to other loaders.
   */
  public static final Set<String> SCHEMES =
      Collections.unmodifiableSet(
          new HashSet<>(
              Arrays.asList(
                  ContentResolver.SCHEME_FILE,
                  android.content.ContentResolver.SCHEME_ANDROID_RESOURCE,
                  ContentResolver.SCHEME_CONTENT)));
  /**
   * Decides which data type each fetcher produces. The loader logic is the same for streams, file
   * descriptors and asset file descriptors.
   */
  public final UriDataFetcherFactory<Data> fetcherFactory;

  /**
   * Constructor for ResourceUriLoader.
   *
   * @param fetcherFactory A factory to construct the fetcher that will be used to retrieve the
   *     data this loader produces (InputStreams, ParcelFileDescriptors, etc).
   */
  public ResourceUriLoader(UriDataFetcherFactory<Data> fetcherFactory) {
    this.fetcherFactory = fetcherFactory;
  }

  @Override
  public ModelLoader.LoadData<Data> buildLoadData(@NonNull Uri model, int width, int height, @NonNull Options options) {
    // The key is built from the Uri alone, so width, height and options do not change it. Two
    // sizes of the same Uri get equal keys.
    return new ModelLoader.LoadData<Data>(new ObjectKey(model), fetcherFactory.createFetcher(model));
  }

  @Override
  public boolean handles(@NonNull Uri model) {
    // getScheme() returns null for a relative Uri. The set holds no null, so such a Uri is
    // rejected.
    return SCHEMES.contains(model.getScheme());
  }

  /** Create file descriptors from Uris. */
  public static class FileDescriptorFactory
      implements ModelLoaderFactory<Uri, ParcelFileDescriptor>,
          UriDataFetcherFactory<ParcelFileDescriptor> {
    public final ContentResolver contentResolver;

    /**
     * Constructor for FileDescriptorFactory
     *
     * @param contentResolver ContentResolver for opening FileDescriptors
     */
    public FileDescriptorFactory(ContentResolver contentResolver) {
      this.contentResolver = contentResolver;
    }

    @NonNull
    @Override
    public ModelLoader<Uri, ParcelFileDescriptor> build(@NonNull MultiModelLoaderFactory multiFactory) {
      // The factory passes itself as the fetcher factory, so every loader it builds opens data
      // through this factory's ContentResolver.
      return new ResourceUriLoader<>(this);
    }

    @Override
    public void teardown() {
      // Do nothing.
    }

    @Override
    public DataFetcher<ParcelFileDescriptor> createFetcher(Uri uri) {
      return new FileDescriptorLocalUriFetcher(contentResolver, uri);
    }
  }

  /** Create AssetFileDescriptors from Uris. */
  public static final class AssetFileDescriptorFactory
      implements ModelLoaderFactory<Uri, AssetFileDescriptor>,
          UriDataFetcherFactory<AssetFileDescriptor> {
    public final ContentResolver contentResolver;

    /**
     * Constructor for AssetFileDescriptorFactory
     * @param contentResolver ContentResolver for opening AssetFileDescriptors
     */
    public AssetFileDescriptorFactory(ContentResolver contentResolver) {
      this.contentResolver = contentResolver;
    }

    @Override
    public ModelLoader<Uri, AssetFileDescriptor> build(@NonNull MultiModelLoaderFactory multiFactory) {
      return new ResourceUriLoader<>(this);
    }

    @Override
    public void teardown() {
      // Do nothing.
    }

    @Override
    public DataFetcher<AssetFileDescriptor> createFetcher(Uri uri) {
      return new AssetFileDescriptorLocalUriFetcher(contentResolver, uri);
    }
  }

  /** Create streams from Uris. */
  public static class StreamFactory
      implements ModelLoaderFactory<Uri, InputStream>, UriDataFetcherFactory<InputStream> {
    public final ContentResolver contentResolver;

    /**
     * Constructor for StreamFactory.
     *
     * @param contentResolver ContentResolver for opening InputStreams
     */
    public StreamFactory(ContentResolver contentResolver) {
      this.contentResolver = contentResolver;
    }

    @NonNull
    @Override
    public ModelLoader<Uri, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
      return new ResourceUriLoader<>(this);
    }

    @Override
    public void teardown() {
      // Do nothing.
    }

    @Override
    public DataFetcher<InputStream> createFetcher(Uri uri) {
      return new StreamLocalUriFetcher(contentResolver, uri);
    }
  }

  /**
   * Interface for the ResourceUriLoader allowing Creation of particular data fetchers depending on
   * the type of data the loader will return (InputStream, ParcelFileDescriptor, etc).
   *
   * @param <Data> The type of data that will be loaded (InputStream, ParcelFileDescriptor, etc).
   */
  public interface UriDataFetcherFactory<Data> {
    /**
     * Called once per buildLoadData call, so each load gets its own fetcher.
     */
    DataFetcher<Data> createFetcher(Uri uri);
  }
}
