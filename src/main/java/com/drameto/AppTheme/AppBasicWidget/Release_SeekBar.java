/*
 * Wraps a seek bar so that its linear track position stands for a release time on one of two
 * piecewise curves. Which curve applies depends on whether the maximum is above 1000.
 * setupReleaseRange stores the limits and sets the track length, and setRelease turns a time into
 * a position through calHoldValueToPath. The delegate installed in the constructor turns positions
 * back into times through getHoldValue, clamps them to the stored limits and passes them to the
 * ReleaseListener. Both conversions read maxRelease, so the range has to be set before any value
 * is converted.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.util.Log;

public class Release_SeekBar extends Basic_SeekBar {
    
    /**
     * Receives release times that are already clamped to the configured limits, always with this
     * bar as the source.
     */
    public interface ReleaseListener{
        public void onProgressChanged(Basic_SeekBar seekBar, float progress);
        public void onStartTrackingTouch(Basic_SeekBar seekBar);
        public void onStopTrackingTouch(Basic_SeekBar seekBar);
    }
    private Release_SeekBar currentSeekBar;
    private double maxRelease;
    private double minRelease;
    /**
     * Last time passed to setRelease, stored as given rather than as the converted track position.
     */
    public float currentHold;
    private ReleaseListener releaseListener;
    public Boolean for_Comp = false;
    
    
   
    
 
    
 
    public void setReleaseListener(ReleaseListener releaseListener) {
        this.releaseListener = releaseListener;
    }
    
    public void setRelease(double c){
        currentHold = (float)c;
        double pathV = calHoldValueToPath(c);
        
        setCurrentValue((float)pathV);


    }
    
    /**
     * Only maxC picks the track: above 1000 it runs from 0 to 93, otherwise from 0 to 193. minC is
     * used only for clamping in the listener.
     */
    public void setupReleaseRange(final double minC,final double maxC){
        this.minRelease = minC;
        this.maxRelease = maxC;
        double maxPath;

        if (maxRelease>1000) {
            maxPath = 80+13;
            setRange(0,(float)maxPath);
        }else {
            double maxPath2 = 180+13;

            setRange(0,(float)maxPath2);
        }

        
    }

    public Release_SeekBar(Context context) {
        super(context);
 
        
        
        // The default range of 0 to 1000 selects the 0 to 193 track.
        setupReleaseRange(0, 1000);
        setCurrentValue(0);
        precision = 1;
        // The anonymous delegate reads the limits through this reference, so it is assigned before
        // setDelegate.
        currentSeekBar = this;
        setDelegate(new SeekBar_Change_Listener() {
            @Override
            public void onProgressChanged(Basic_SeekBar seekBar, float progress) {
                float range = (float)currentSeekBar.getHoldValue((int) progress);
                // Keeps reported values inside the limits. With the default maximum, position 193
                // gives about 1001.7 from getHoldValue and is reported as 1000.
                if (range >= currentSeekBar.maxRelease) {
                    range = (float) currentSeekBar.maxRelease;
                }else if (range <= currentSeekBar.minRelease){
                    range = (float) currentSeekBar.minRelease;
                    
                }
                if (releaseListener!=null ) {
                    releaseListener.onProgressChanged(currentSeekBar, range);
                }
                
            }
            
            @Override
            public void onStartTrackingTouch(Basic_SeekBar seekBar) {
                if (releaseListener!=null ) {
                    releaseListener.onStartTrackingTouch(currentSeekBar);
                }
                
            }
            
            @Override
            public void onStopTrackingTouch(Basic_SeekBar seekBar) {
                if (releaseListener!=null ) {
                    releaseListener.onStopTrackingTouch(currentSeekBar);
                }
                
            }
            

            
            
        });
        
 
    }
    
    // Maps a slider position to a release time along a piecewise curve.
    private double getHoldValue(int currentV){
        Log.e("Math00", " === " + currentV);
        
        if (maxRelease>1000) {
            
            
            // Long range: positions up to 30 map one to one. From 31 the curve grows exponentially
            // from currentV-31, so position 31 gives 32.392 and position 93 gives about 2063,
            // which is capped at 2000.
            if (currentV<=30) {
                return currentV;
            }
            else {

                double result = Math.exp((( currentV>30 ? currentV-31 : currentV)*0.067)) * 32.392;
                if (result>2000) {
                    result = 2000;
                }
                
                return result;
            }

        }else {
            // Short range: the curve is linear below 30 (position 0 gives 0.0084), then follows
            // two exponential pieces that meet at position 143, where the last piece starts at
            // 101.44.
            if (currentV<30) {
                return 0.0231*currentV + 0.0084;
            }
            else if((currentV >= 30) && (currentV < 143) ){
                return Math.exp(0.044 * currentV) * 0.1909;

            }
            else if(currentV >= 143){
                return Math.exp(0.0458*(currentV-143))*101.44;

            }
            else {
                return 0;
            }
            
        }
        
 

    }
    
    // Inverse of getHoldValue: maps a release time back to a slider position.
    private double calHoldValueToPath(double c){
        double pathV ;
        // Mirrors the long-range pieces: values up to 30 map straight back, and larger ones invert
        // the exponential and are capped at the track end, 93.
        if (maxRelease>1000) {
            
            if (c<=30) {
                return c;
            }
            else {
                pathV = Math.log(c/32.392)/0.067 + 31;
                if (pathV>93) {
                    pathV = 93;
                }
                return pathV;
            }
            
            
        }else {

            // This threshold equals the linear piece at position 30 (0.0231*30+0.0084 = 0.7014),
            // so each branch inverts the piece that would have produced the value.
            if (c<0.7013999999999999) {
                pathV = (c-0.0084)/(0.0231) ;
            }
            else if(c< (0.1909* Math.exp(0.044 *143.0)) ){
                pathV = Math.log(c/0.1909)/0.044;

            }
            else {
                pathV = Math.log(c/101.44)/0.0458 + 143.0;
            }
            return pathV;
        }
        
 

    }
}
