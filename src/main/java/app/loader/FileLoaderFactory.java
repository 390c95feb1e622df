/*
 * Loader factory whose data class is InputStream when type is 1 and ParcelFileDescriptor for any
 * other type, handed with the context to BaseLoaderFactory.
 */
package app.loader;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import app.ui.BaseLoaderFactory;

import java.io.InputStream;

public final class FileLoaderFactory extends BaseLoaderFactory
{

	public FileLoaderFactory(Context context, int type)
	{
		super(context, (type !=1) ? ParcelFileDescriptor.class : InputStream.class);

	}
}
