package mm.bedamanagerfree14;

import android.content.Context;

import java.util.ArrayList;

/**
 * The user's own fixtures (Schedule's team tab). The rows are the same as a division calendar's
 * (week, home, score, away; names and colours by team id - 1), so it reuses
 * MyCustomAdapter_schedule and its row layout.
 */
public class MyCustomAdapter_fixtures extends MyCustomAdapter_schedule {
	
	public MyCustomAdapter_fixtures(Context context, ArrayList<Resultados> results, ArrayList<String> nome_clubes,
			ArrayList<String> cor_p_clubes, ArrayList<String> cor_s_clubes) {
		super(context, results, nome_clubes, cor_p_clubes, cor_s_clubes);
	}

}
