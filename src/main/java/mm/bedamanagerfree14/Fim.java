/*
 * Immediately opens Fim_epoca and finishes itself, so it never stays on screen or on the back
 * stack.
 */
package mm.bedamanagerfree14;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class Fim extends Activity{
	@Override
	public void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
				setContentView(R.layout.fim);
				Intent i;
	    		 i =new Intent(Fim.this, Fim_epoca.class);
	    		
	    		startActivity(i);
	    		finish();
	}

}
