package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.location.Location;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;

final class MapBearingCallback implements GoogleMap.OnMapLoadedCallback
{

    final map_v2_activity activity;

    MapBearingCallback(map_v2_activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onMapLoaded()
    {
        //rotate the map so it faces the green
        activity.map.setOnMapLoadedCallback(null); //remove the call back
        //set up location objects with the two points
        Location startPoint = new Location("starting point");
        // Location objects are built only to use bearingTo, which gives degrees east of true north
        // from -180 to 180.
        startPoint.setLatitude(activity.currentLocation.latitude);
        startPoint.setLongitude(activity.currentLocation.longitude);
        Location endPoint = new Location("ending point");
        endPoint.setLatitude(activity.greenCenterPoint.latitude);
        endPoint.setLongitude(activity.greenCenterPoint.longitude);

        //calculate the bearing from the start point to the green
        activity.mapRotation = startPoint.bearingTo(endPoint);
        //keep the current zoom of the camera
        float mapZoom = activity.map.getCameraPosition().zoom;

        CameraPosition.Builder newCameraPosition  = new CameraPosition.Builder();
        newCameraPosition.target(activity.cameraTarget);
        newCameraPosition.zoom(mapZoom);

        // Only the bearing is new. Target and zoom are carried over, so the camera turns without
        // moving or zooming.
        newCameraPosition.bearing(activity.mapRotation);
        com.google.android.gms.maps.model.CameraPosition cameraPosition = newCameraPosition.build();

        int MAP_ANIMATION_TIME = 500;

        activity.map.animateCamera(
                CameraUpdateFactory.newCameraPosition(cameraPosition), MAP_ANIMATION_TIME, null);

        // The labels are refreshed once the camera move has been started.
        map_v2_activity.drawFeaturesWithCircles(activity);
    }
}
