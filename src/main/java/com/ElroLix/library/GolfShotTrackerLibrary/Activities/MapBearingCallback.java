package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.location.Location;

import com.google.android.gms.maps.model.CameraPosition;

final class MapBearingCallback implements com.google.android.gms.maps.i
{

    final map_v2_activity activity;

    MapBearingCallback(map_v2_activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void a()
    {
        //rotate the map so it faces the green
        activity.map.a((com.google.android.gms.maps.i) null); //remove the call back
        //set up location objects with the two points
        Location startPoint = new Location("starting point");
        // Location objects are built only to use bearingTo, which gives degrees east of true north
        // from -180 to 180.
        startPoint.setLatitude(activity.currentLocation.b);
        startPoint.setLongitude(activity.currentLocation.c_3);
        Location endPoint = new Location("ending point");
        endPoint.setLatitude(activity.greenCenterPoint.b);
        endPoint.setLongitude(activity.greenCenterPoint.c_3);

        //calculate the bearing from the start point to the green
        activity.mapRotation = startPoint.bearingTo(endPoint);
        //keep the current zoom of the camera
        float mapZoom = activity.map.a().c_3;

        com.google.android.gms.maps.model.c newCameraPosition  = new com.google.android.gms.maps.model.c();
        newCameraPosition.a = activity.cameraTarget;
        newCameraPosition.b = mapZoom;

        // Only the bearing is new. Target and zoom are carried over, so the camera turns without
        // moving or zooming.
        newCameraPosition.d = activity.mapRotation;
        com.google.android.gms.maps.model.CameraPosition cameraPosition = newCameraPosition.a();

        int MAP_ANIMATION_TIME = 500;

        activity.map.a(
                com.google.android.gms.maps.b.a(cameraPosition), MAP_ANIMATION_TIME);

        // The labels are refreshed once the camera move has been started.
        map_v2_activity.updateDistanceLabels(activity);
    }
}
