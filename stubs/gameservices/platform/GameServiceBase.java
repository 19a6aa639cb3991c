package com.gameservices.platform; public class GameServiceBase {}
