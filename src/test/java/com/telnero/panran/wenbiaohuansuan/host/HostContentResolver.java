package com.telnero.panran.wenbiaohuansuan.host;

import android.content.ContentResolver;
import android.content.UriPermission;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;

/** The phone's uri grants service, missing in Robolectric: the app has granted no persisted uri permissions. */
@Implements(ContentResolver.class)
public class HostContentResolver extends ShadowContentResolver {
    @Implementation
    protected List<UriPermission> getOutgoingPersistedUriPermissions() {
        return new ArrayList<>();
    }
}
