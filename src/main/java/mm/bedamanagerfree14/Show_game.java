package mm.bedamanagerfree14;

import android.content.Intent;

/**
 * League match, first half: minutes 1 to 45 on the six games of the user's division, then
 * half-time (Intervalo in league mode).
 */
public class Show_game extends Show_game_base
{
	@Override
	protected boolean isTaca()
	{
		return false;
	}

	@Override
	protected int minutoInicial()
	{
		return 0;
	}

	@Override
	protected int numeroTicks()
	{
		// Intervalo shows possession out of 45.
		return 45;
	}

	@Override
	protected String getTitulo()
	{
		return "1st HALF";
	}

	@Override
	protected Intent seguinte()
	{
		Intent i = new Intent(this, Intervalo.class);
		i.putExtra("taca", false);
		i.putExtra("prolog", false);
		return i;
	}
}
