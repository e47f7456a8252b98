/*
 * Turns a segment's distance and millisecond duration into a per-second speed and discards
 * segments above maxSpeed; every sport type currently gets the same cap of 70 × 1000 / 3600 ≈
 * 19.44 per second.
 */
package com.alrelin.service.sport;

public class SpeedFilter
{
	private final double maxSpeed;
	private final int sportType;

	public SpeedFilter(int sportType)
	{
		this.sportType = sportType;
		switch (sportType)
		{
			case 1:
			{
				maxSpeed = 70d * 1000f / 3600f;
				break;
			}
			case 3:
			{
				maxSpeed = 70d * 1000f / 3600f;
				break;
			}
			default:
			{
				maxSpeed = 70d * 1000f / 3600f;
				break;
			}
		}
	}

	// return 0 if speed is too fast
	public double getSpeed(double distance, long time)
	{
		double speed = 0;
		
		// Zero distance or time returns 0, which also avoids dividing by zero; example: 50 over
		// 2000 ms gives 25, above the cap, so the result is 0.
		if (distance != 0 && time != 0)
		{
			speed = distance * 1000 / time;
			if (speed > maxSpeed)
				speed = 0;
		}

		return speed;
	}
}
