/*
 * Converts between screen coordinates and filter parameters for an EQ curve view, and works out
 * the response of each band type at one plotted point. The setup methods store the drawing size,
 * the frequency range, the gain range and the steps. They must run before any conversion, because
 * every mapping divides by these fields. Frequency maps to x on a log scale, gain maps to y
 * linearly, and a separate step scale also runs logarithmically from minFreq. The response methods
 * take a point index _n over _k points and a band position _freq, and return the curve's gain at
 * that point.
 */
package com.drameto.AppTheme.Curve_Peq;

import com.drameto.AppPro.KSEnum;

class PeqAlgorithm {
	/**
	 * Number of logical units the frequency axis is split into; the x mappings scale these units
	 * to the real width.
	 */
	public static int SharePointCount = 320;
	/**
	 * Divisor that turns ln(freq / minFreq) into a step value, and the multiplier that turns a
	 * step value back into a frequency.
	 */
	public static double EQPARA = 0.058048381;

	private float maxFreq;
	private float minFreq;

	private float maxGain;
	private float minGain;

	private float freqStep;
	private float gainStep;
	@SuppressWarnings("unused")
	private float qStep;

	private float width;
	private float height;

	void setupCalculateSize(float _width, float _height) {
		this.width = _width;
		this.height = _height;
	}

	void setupFreqRange(float _minFreq, float _maxFreq) {
		this.minFreq = _minFreq;
		this.maxFreq = _maxFreq;
	}

	/**
	 * Expects a non-empty array ordered from highest gain to lowest; only the first and last
	 * entries are kept.
	 */
	void setupGainArray(int[] _gainArray) {
		this.maxGain = (float) _gainArray[0];
		this.minGain = (float) (_gainArray[_gainArray.length - 1]);
	}

	void setupValueStep(float _freqStep, float _gainStep, float _qStep) {
		this.freqStep = _freqStep;
		this.gainStep = _gainStep;
		this.qStep = _qStep;
	}

	/**
	 * Maps a frequency to x on a log scale, with minFreq at 0 and maxFreq at width; minFreq must
	 * be positive and not 1, since its log is a divisor. For 20 to 20000 Hz and width 640, fg is
	 * about 138.8, so 200 Hz gives fx about 106.7 and x about 213.3.
	 */
	float getXbyFreq(float _freq) {
		// X = (Log[fp]/Log[fmin]-1)*fg
		// fp:所求Freq fmax:最大的Freq fmin:最小的Freq
		float fg = (float) (SharePointCount / (Math.log(this.maxFreq) / Math.log(this.minFreq) - 1));
		float fx = ((float) (Math.log(_freq) / Math.log(this.minFreq)) - 1) * fg;
		float x = fx * (width / SharePointCount);
		return x;
	}

	float getFreqByX(float _x) {
		// fp = EXP[Log[fmin] *{(x/fg)+1}]
		// fp:所求Freq fmax:最大的Freq fmin:最小的Freq
		float fg = (float) (SharePointCount / (Math.log(this.maxFreq) / Math.log(this.minFreq) - 1)) * (width / SharePointCount);
		float logX = _x / fg + 1;
		float freq = (float) Math.pow(this.minFreq, logX);
		// An x outside the view would give a frequency outside the range, so the result is clamped
		// to [minFreq, maxFreq].
		if (freq >= maxFreq)
			freq = maxFreq;
		if (freq <= minFreq)
			freq = minFreq;
		return freq;
	}

	/**
	 * Linear mapping with maxGain at y 0 and minGain at height; with gains 15 to -15 and height
	 * 300, gain 0 gives y 150.
	 */
	float getYbyGain(float _gain) {
		// Y = (maxdb - db) * ( Height / (maxdb - mindb))
		float fgainy = (this.maxGain - _gain) * (this.height / (this.maxGain - this.minGain));
		return fgainy;
	}

	/**
	 * Inverse of getYbyGain when maxGain is positive and minGain negative: gainY is the y of 0 dB,
	 * found from the share of the total span that lies above zero.
	 */
	float getGainByY(float _y) {
		float maxGainAbs = Math.abs(this.maxGain);
		float minGainAbs = Math.abs(this.minGain);
		float sumGainAbs = maxGainAbs + minGainAbs;
		float gainY = this.height * (maxGainAbs / sumGainAbs);
		float gainYOffset = gainY - _y;
		float oneGainY = this.height / sumGainAbs;
		// The int cast truncates toward zero to a whole number of gainSteps. With height 300,
		// gains 15 to -15 and step 0.5, y 97 gives an offset of 53, then 5.3 dB or 10.6 steps, so
		// 10 steps: 5.0 dB.
		float resultGain = (int) (gainYOffset / oneGainY / this.gainStep) * this.gainStep;
		return resultGain;
	}

	/**
	 * Log scale with minFreq at step 0, where each step multiplies the frequency by e^EQPARA; the
	 * result is fractional and not clamped.
	 */
	float getStepValueByFreq(float _freq) {
		// V = Log(fp/fmin)/EQPARA
		// fp:所求Freq fmin:最小的Freq
		float stepValue = (float) (Math.log(_freq / minFreq) / EQPARA);
		return stepValue;
	}

	float getFreqByValue(float _stepValue) {
		// fp = fmin * exp[EQPARA *V ]
		// fp:解出之频率， fmin: 最低端频率, V: StepValue
		float e = (float) (EQPARA * _stepValue);
		float resultFreq = (float) (this.minFreq * Math.pow(Math.E, e));
		// Only the upper bound is clamped, so a negative step value gives a frequency below
		// minFreq.
		if (resultFreq > this.maxFreq)
			resultFreq = this.maxFreq;
		return resultFreq;
	}

	/**
	 * freq is a normalized ratio, minFreq raised to 1 + _n / _k - _freq, so it is 1 at the point
	 * where _freq equals 1 + _n / _k. Each case takes log10 of a magnitude and multiplies it by a
	 * slope factor and by _shelfGain; the result is negated on return.
	 */
	public double getHighPass(int _n, float _freq, float _k, float _shelfGain, KSEnum.Peq_WaveFilterType _hpfType) {
		double freq = Math.pow(minFreq, 1 + (_n * 1.0) / _k - _freq);
		double o = freq * freq * freq * freq;

		// 12dB Overall gain
		float DB = 12;

		double r = 0.0;
		// The ButterWorth and Linkwitz cases use the magnitude w^4 / ((w^2 - 1)^2 + 2w^2), and the
		// Bessel cases use 3 and 9 instead. The suffix sets the multiplier to 12, 18 or 24, and
		// Linkwitz doubles it. A type with no case here leaves r at 0.
		switch (_hpfType) {
		case ButterWorth_12: {
			// At freq 1, s is 1/2, its square root is about 0.707 and its log10 about -0.151. With
			// _shelfGain 1 and multiplier 12, r is about -1.81, so the method returns about 1.81.
			double s = o / ((freq * freq - 1) * (freq * freq - 1) + 2 * freq * freq);
			r = Math.sqrt(s);
			r = _shelfGain * DB * Math.log10(r);
			break;
		}
		case Bessel_12: {
			double s = o / ((freq * freq - 3) * (freq * freq - 3) + 9 * freq * freq);
			r = Math.sqrt(s);
			r = _shelfGain * DB * Math.log10(r);
			break;
		}
		case Linkwitz_12: {
			double s = o / ((freq * freq - 1) * (freq * freq - 1) + 2 * freq * freq);
			r = Math.sqrt(s);
			r = _shelfGain * 2 * DB * Math.log10(r);
			break;
		}
		case ButterWorth_18: {
			float Q = 18;
			double s = o / ((freq * freq - 1) * (freq * freq - 1) + 2 * freq * freq);
			r = Math.sqrt(s);
			r = _shelfGain * Q * Math.log10(r);
			break;
		}
		case Bessel_18: {
			float Q = 18;
			double s = o / ((freq * freq - 3) * (freq * freq - 3) + 9 * freq * freq);
			r = Math.sqrt(s);
			r = _shelfGain * Q * Math.log10(r);
			break;
		}
		case ButterWorth_24: {
			float Q = 24;
			double s = o / ((freq * freq - 1) * (freq * freq - 1) + 2 * freq * freq);
			r = Math.sqrt(s);
			r = _shelfGain * Q * Math.log10(r);
			break;
		}
		case Bessel_24: {
			float Q = 24;
			double s = o / ((freq * freq - 3) * (freq * freq - 3) + 9 * freq * freq);
			r = Math.sqrt(s);
			r = _shelfGain * Q * Math.log10(r);
			break;
		}
		case Linkwitz_24: {
			float Q = 24;
			double s = o / ((freq * freq - 1) * (freq * freq - 1) + 2 * freq * freq);
			r = Math.sqrt(s);
			r = _shelfGain * 2 * Q * Math.log10(r);
			break;
		}
		}

		return -r;
	}

	/**
	 * Same structure as getHighPass, but the numerators are 1 (ButterWorth, Linkwitz) or 9
	 * (Bessel) instead of freq^4, so o here holds freq squared.
	 */
	public double getLowPass(int _n, float _freq, float _k, float _shelfGain, KSEnum.Peq_WaveFilterType _hpfType) {
		double freq = Math.pow(minFreq, 1 + (_n * 1.0) / _k - _freq);
		double o = freq * freq;

		// 12dB Overall gain
		float DB = 12;

		double r = 0.0;
		switch (_hpfType) {
		case ButterWorth_12: {
			double s = 1.0 / ((o - 1) * (o - 1) + 2 * freq * freq);
			r = Math.sqrt(s);
			r = _shelfGain * DB * Math.log10(r);
			break;
		}
		case Bessel_12: {
			double s = 9.0 / ((o - 3) * (o - 3) + freq * 9 * freq);
			r = Math.sqrt(s);
			r = _shelfGain * DB * Math.log10(r);
			break;
		}
		case Linkwitz_12: {
			double s = 1.0 / ((o - 1) * (o - 1) + 2 * freq * freq);
			r = Math.sqrt(s);
			r = _shelfGain * 2 * DB * Math.log10(r);
			break;
		}
		case ButterWorth_18: {
			float Q = 18;
			double s = 1 / ((o - 1) * (o - 1) + 2 * freq * freq);
			r = Math.sqrt(s);
			r = _shelfGain * Q * Math.log10(r);
			break;
		}
		case Bessel_18: {
			float Q = 18;
			double s = 9 / ((o - 3) * (o - 3) + freq * 9 * freq);
			r = Math.sqrt(s);
			r = _shelfGain * Q * Math.log10(r);
			break;
		}
		case ButterWorth_24: {
			float Q = 24;
			double s = 1 / ((o - 1) * (o - 1) + 2 * freq * freq);
			r = Math.sqrt(s);
			r = _shelfGain * Q * Math.log10(r);
			break;
		}
		case Bessel_24: {
			float Q = 24;
			double s = 9 / ((o - 3) * (o - 3) + freq * 9 * freq);
			r = Math.sqrt(s);
			r = _shelfGain * Q * Math.log10(r);
			break;
		}
		case Linkwitz_24: {
			float Q = 24;
			double s = 1.0 / ((o - 1) * (o - 1) + 2 * freq * freq);
			r = Math.sqrt(s);
			r = _shelfGain * 2 * Q * Math.log10(r);
			break;
		}
		}

		return -r;
	}

	/**
	 * Shelf response at point _n, with freq derived as in the pass filters. o and e are the
	 * numerator and denominator of a squared magnitude built from _Q and _c, and the log10 of its
	 * square root is scaled by _shelfGain and minFreq; _c must be non-zero.
	 */
	public double getLowShelf(int _n, float _freq, float _Q, float _c, float _k, float _shelfGain) {
		double freq = Math.pow(minFreq, 1 + (_n * 1.0) / _k - _freq);
		float qSquare = _Q * _Q;
		double freqSub = freq * freq - _Q;
		double qFreq = _Q * freq * freq;
		double qFreqSub = qFreq - 1;
		double o = qSquare * freqSub * freqSub + qSquare * _Q * freq * freq / _c / _c;
		double e = qFreqSub * qFreqSub + qFreq / _c / _c;
		double q = Math.sqrt(o / e);
		return _shelfGain * minFreq * Math.log10(q);
	}

	/**
	 * Mirrors getLowShelf with the numerator and denominator terms swapped, and scales the log10
	 * by 20 and _shelfGain.
	 */
	public double getHighShelf(int _n, float _freq, float _Q, float _c, float _k, float _shelfGain) {
		double freq = Math.pow(minFreq, 1 + (_n * 1.0) / _k - _freq);
		float qSquare = _Q * _Q;
		double qFreq = _Q * freq * freq;
		double qFreqSub = qFreq - 1;
		double freqSub = freq * freq - _Q;
		double o = qSquare * qFreqSub * qFreqSub + qSquare * _Q * freq * freq / _c / _c;
		double e = freqSub * freqSub + qFreq / _c / _c;
		double q = Math.sqrt(o / e);
		return _shelfGain * 20 * Math.log10(q);
	}

	/**
	 * Peaking band where the ratio uses base 20. At freq 1, f is 0, so t / e reduces to _c^4 and
	 * the result is 40 * _shelfGain * log10(_c): with _c 2 and _shelfGain 1 that is about 12.04,
	 * _c above 1 raises the curve and _c below 1 lowers it.
	 */
	public double getEqValue(int _n, float _freq, float _c, float _Q, float _k, float _shelfGain) {
		double freq = Math.pow(20, _n / _k + 1.0f - _freq);
		double f = (freq * freq - 1.0) * (freq * freq - 1.0);
		double t = _c * _c * freq * freq / _Q / _Q + f;
		double e = f + freq * freq / _Q / _Q / _c / _c;
		double r = Math.log10(Math.sqrt(t / e));
		return 20.0f * _shelfGain * r;
	}
}
