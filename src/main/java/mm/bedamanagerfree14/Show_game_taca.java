package mm.bedamanagerfree14;

import android.content.Intent;

/**
 * Cup match, first half: minutes 1 to 45 on the single cup game, then half-time (Intervalo in cup
 * mode).
 */
public class Show_game_taca extends Show_game_base
{
	@Override
	protected boolean isTaca()
	{
		return true;
	}

	@Override
	protected int minutoInicial()
	{
		return 0;
	}

	@Override
	protected int numeroTicks()
	{
		return 45;
	}

	@Override
	protected String getTitulo()
	{
		return "CUP - 1st HALF";
	}

	@Override
	protected Intent seguinte()
	{
		Intent i = new Intent(this, Intervalo.class);
		i.putExtra("taca", true);
		i.putExtra("prolog", false);
		return i;
	}
}
