/*
 * Shows the stats_award layout and defines no other behaviour.
 */
package mm.bedamanagerfree14;

import android.app.Activity;
import android.os.Bundle;

public class Stats_awards extends Activity{

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	

		setContentView(R.layout.stats_award);
		
	}
}
