// Stand-in for the native game engine: loads no code and keeps what PlayService tells it, in order.
package engine;

import android.app.Activity;
import android.app.NativeActivity;
import android.os.Bundle;

import com.galbenex.agk_player.PlayService;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(NativeActivity.class)
public class ShadowNativeActivity extends ShadowActivity {
	@Implementation
	protected void onCreate(Bundle savedInstanceState) {
		// Skipping NativeActivity.onCreate means no native library is loaded, and the window's
		// surface and input queue are never handed to native code as the real class does.
		Shadow.directlyOn(realActivity, Activity.class, "onCreate", ClassParameter.from(Bundle.class, savedInstanceState));
	}

	@Implements(PlayService.class)
	public static class ShadowPlayService extends ShadowNativeActivity {
		public final List<String> told = new ArrayList<>();

		@Implementation
		protected void native_ReportSignInState(boolean signedIn, boolean pending) {
			told.add(signedIn + " " + pending);
		}
	}
}
