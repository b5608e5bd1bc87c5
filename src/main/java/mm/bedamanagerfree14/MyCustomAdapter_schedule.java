package mm.bedamanagerfree14;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Fixture rows: week, home club, score, away club. The three string lists are indexed by team id
 * - 1 (Schedule fills them from equipas in id order). The score shows once the match is played,
 * "-" before. Keeps the caller's lists. Used by Schedule's division tabs and by Cup_shedule.
 */
public class MyCustomAdapter_schedule extends BaseAdapter {
	
	private ArrayList<Resultados> resultados;
	private ArrayList<String> nomes;
	private ArrayList<String> cor_p;
	private ArrayList<String> cor_s;
	private LayoutInflater mInflater;
	
	public MyCustomAdapter_schedule(Context context, ArrayList<Resultados> results, ArrayList<String> nome_clubes,
			ArrayList<String> cor_p_clubes, ArrayList<String> cor_s_clubes) {
		resultados = results;
		nomes = nome_clubes;
		cor_p = cor_p_clubes;
		cor_s = cor_s_clubes;
		mInflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		return resultados.size();
	}
	
	@Override
	public Object getItem(int position) {
		return resultados.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.schedule_row, null);
			holder = new ViewHolder();
			holder.txtWeek = (TextView) convertView.findViewById(R.id.sch_week);
			holder.txtHome = (TextView) convertView.findViewById(R.id.sch_home);
			holder.txtScore = (TextView) convertView.findViewById(R.id.sch_score);
			holder.txtAway = (TextView) convertView.findViewById(R.id.sch_away);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Resultados r = resultados.get(position);
		holder.txtWeek.setText(Integer.toString(r.getSemana()));
		setClube(holder.txtHome, r.getEquipa_casa_id());
		setClube(holder.txtAway, r.getEquipa_visitante_id());
		// Unplayed fixtures hold -1 goals, so only a played one shows its score.
		if (r.isRealizado()) {
			holder.txtScore.setText(r.getGolos_casa() + " - " + r.getGolos_fora());
		} else {
			holder.txtScore.setText("-");
		}
		return convertView;
	}
	
	/**
	 * Name in the club's colours. An id with no entry in the lists shows "?" in black on white.
	 */
	private void setClube(TextView tv, int id) {
		if (id >= 1 && id <= nomes.size()) {
			tv.setText(nomes.get(id - 1));
			tv.setBackgroundColor(Color.parseColor(cor_p.get(id - 1)));
			tv.setTextColor(Color.parseColor(cor_s.get(id - 1)));
		} else {
			tv.setText("?");
			tv.setBackgroundColor(Color.WHITE);
			tv.setTextColor(Color.BLACK);
		}
	}
	
	static class ViewHolder {
		TextView txtWeek;
		TextView txtHome;
		TextView txtScore;
		TextView txtAway;
	}

}
